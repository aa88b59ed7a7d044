package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u490;
import com.ironsource.adqualitysdk.sdk.i.u4ae;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesStringCipher {
    public static final String charsetName;
    public static final String transformation;
    public static final String prefix;
    public static final byte[] iv;
    public Cipher encryptor;
    public Cipher decryptor;
    public final SecretKeySpec key;

    static {
        StringFog.decrypt("", "");
        charsetName = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        transformation = StringFog.decrypt("", "");
        prefix = StringFog.decrypt("", "");
        iv = new byte[]{16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
    }

    public AesStringCipher(byte[] salt, String rawKey, String iv1, String iv2) {
        byte[] keyBytes;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringFog.decrypt("", ""));
            String password = rawKey + iv1 + iv2;
            char[] passwordChars = password.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(passwordChars, salt, 1024, 256);
            keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
        } catch (GeneralSecurityException ex) {
            AdLog.logDebugUnfiltered(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            try {
                // fall back to a plain digest of the password when key derivation is unavailable
                MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt("", ""));
                String password = rawKey + iv1 + iv2;
                char[] passwordChars = password.toCharArray();
                for (int index = 0; index < passwordChars.length; ++index) {
                    digest.update((byte) passwordChars[index]);
                }
                keyBytes = digest.digest();
            } catch (NoSuchAlgorithmException ex1) {
                throw new RuntimeException(StringFog.decrypt("", ""), ex1);
            }
        }

        this.key = new SecretKeySpec(keyBytes, StringFog.decrypt("", ""));
        this.initCiphers();
    }

    public final synchronized String decrypt(String data) throws u4ae {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            byte[] encrypted = LogFormatter.decode(data);
            encrypted = this.decryptor.doFinal(encrypted);
            String decoded = new String(encrypted, charsetName);
            if (decoded.indexOf(prefix) != 0) {
                throw new u4ae(StringFog.decrypt("", "") + data);
            } else {
                return decoded.substring(prefix.length(), decoded.length());
            }
        } catch (u490 ex1) {
            this.initCiphers();
            throw new u4ae(LogFormatter.formatMessage("", "", data, new StringBuilder().append(ex1.getMessage())));
        } catch (IllegalBlockSizeException ex2) {
            this.initCiphers();
            throw new u4ae(LogFormatter.formatMessage("", "", data, new StringBuilder().append(ex2.getMessage())));
        } catch (BadPaddingException ex3) {
            this.initCiphers();
            throw new u4ae(LogFormatter.formatMessage("", "", data, new StringBuilder().append(ex3.getMessage())));
        } catch (UnsupportedEncodingException ex4) {
            throw new RuntimeException(StringFog.decrypt("", ""), ex4);
        }
    }

    public final synchronized String encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        } else {
            try {
                String message = prefix + data;
                byte[] encrypted = message.getBytes(charsetName);
                encrypted = this.encryptor.doFinal(encrypted);
                return LogFormatter.encode(encrypted);
            } catch (UnsupportedEncodingException ex1) {
                this.initCiphers();
                throw new RuntimeException(StringFog.decrypt("", ""), ex1);
            } catch (GeneralSecurityException ex2) {
                this.initCiphers();
                throw new RuntimeException(StringFog.decrypt("", ""), ex2);
            }
        }
    }

    public final void initCiphers() {
        SecretKeySpec key = this.key;

        try {
            Cipher encryptCipher = Cipher.getInstance(transformation);
            byte[] ivBytes = iv;
            encryptCipher.init(1, key, new IvParameterSpec(ivBytes));
            this.encryptor = encryptCipher;
            Cipher decryptCipher = Cipher.getInstance(transformation);
            decryptCipher.init(2, key, new IvParameterSpec(ivBytes));
            this.decryptor = decryptCipher;
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(StringFog.decrypt("", ""), ex);
        }
    }
}
