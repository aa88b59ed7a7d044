package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EcCryptoUtil {
    public final SecureRandom random = new SecureRandom();

    public static final String keyAlgorithm = StringFog.decrypt("", "");
    public static final String agreementAlgorithm = StringFog.decrypt("", "");
    public static final String macAlgorithm = StringFog.decrypt("", "");
    public static final String cipherTransformation = StringFog.decrypt("", "");
    public static final String curveName = StringFog.decrypt("", "");

    public static final byte[] keyLabelBytes = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);
    public static final byte[] defaultBytes = StringFog.decrypt("", "").getBytes(StandardCharsets.US_ASCII);

    public final DocumentState generateKeyPairBytes() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyAlgorithm);
            ECGenParameterSpec spec = new ECGenParameterSpec(curveName);
            keyPairGenerator.initialize(spec, random);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
            ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
            byte[] privateBytes = toFixed32Bytes(privateKey.getS());
            ECPoint publicPoint = publicKey.getW();
            byte[] x = toFixed32Bytes(publicPoint.getAffineX());
            byte[] y = toFixed32Bytes(publicPoint.getAffineY());
            // uncompressed point encoding: 0x04 || X || Y
            byte[] publicBytes = new byte[65];
            publicBytes[0] = 0x04;
            System.arraycopy(x, 0, publicBytes, 1, 32);
            System.arraycopy(y, 0, publicBytes, 33, 32);
            return new DocumentState(privateBytes, publicBytes);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    public static ECPublicKey decodePublicKey(byte[] publicLikeBytes, ECParameterSpec spec) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (publicLikeBytes.length != 65 || publicLikeBytes[0] != 0x04) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(publicLikeBytes, 1, 33));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(publicLikeBytes, 33, 65));
        ECPoint point = new ECPoint(x, y);
        ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec);
        KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
        return (ECPublicKey) keyFactory.generatePublic(keySpec);
    }

    public static byte[] ecdhSharedSecret(byte[] privateDocumentKey, byte[] publicSessionKey) {
        if (privateDocumentKey.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + privateDocumentKey.length);
        }
        if (publicSessionKey.length != 65) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + publicSessionKey.length);
        }
        if (publicSessionKey[0] != 0x04) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        try {
            // a throwaway key pair is generated only to obtain the curve parameters
            KeyPairGenerator generator = KeyPairGenerator.getInstance(keyAlgorithm);
            generator.initialize(new ECGenParameterSpec(curveName));
            KeyPair temporary = generator.generateKeyPair();
            ECPublicKey temporaryPublic = (ECPublicKey) temporary.getPublic();
            ECParameterSpec spec = temporaryPublic.getParams();
            ECPrivateKeySpec privateSpec = new ECPrivateKeySpec(new BigInteger(1, privateDocumentKey), spec);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            ECPrivateKey privateKey = (ECPrivateKey) keyFactory.generatePrivate(privateSpec);
            ECPublicKey publicKey = decodePublicKey(publicSessionKey, spec);
            KeyAgreement agreement = KeyAgreement.getInstance(agreementAlgorithm);
            agreement.init(privateKey);
            agreement.doPhase(publicKey, true);
            byte[] shared = agreement.generateSecret();
            if (shared.length == 32) return shared;
            if (shared.length < 32) {
                byte[] out = new byte[32];
                System.arraycopy(shared, 0, out, 32 - shared.length, shared.length);
                return out;
            }
            if (shared.length == 65 && shared[0] == 0x04) {
                return Arrays.copyOfRange(shared, 1, 33);
            }
            return Arrays.copyOfRange(shared, shared.length - 32, shared.length);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    public static AesGcmResult encryptAesGcm(byte[] key, byte[] nonce, byte[] plaintext, byte[] aad) {
        if (key.length != 32) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + key.length);
        }
        if (nonce.length != 12) {
            throw new IllegalArgumentException(StringFog.decrypt("", "") + nonce.length);
        }
        try {
            Cipher cipher = Cipher.getInstance(cipherTransformation);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringFog.decrypt("", ""));
            GCMParameterSpec gcm = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcm);
            cipher.updateAAD(aad);
            byte[] out = cipher.doFinal(plaintext);
            return new AesGcmResult(out);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    // extract with the salt, then expand a single block with info || 0x01
    public static byte[] hkdfDerive(byte[] sharedSecret, byte[] salt, byte[] info) {
        try {
            Mac mac = Mac.getInstance(macAlgorithm);
            mac.init(new SecretKeySpec(salt, macAlgorithm));
            byte[] prk = mac.doFinal(sharedSecret);
            byte[] infoWithCounter = new byte[info.length + 1];
            System.arraycopy(info, 0, infoWithCounter, 0, info.length);
            infoWithCounter[infoWithCounter.length - 1] = 0x01;
            mac = Mac.getInstance(macAlgorithm);
            mac.init(new SecretKeySpec(prk, macAlgorithm));
            return mac.doFinal(infoWithCounter);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    public static byte[] toFixed32Bytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length == 32) return bytes;
        if (bytes.length > 32) return Arrays.copyOfRange(bytes, bytes.length - 32, bytes.length);
        byte[] out = new byte[32];
        System.arraycopy(bytes, 0, out, 32 - bytes.length, bytes.length);
        return out;
    }
}
