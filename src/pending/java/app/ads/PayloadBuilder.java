package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class PayloadBuilder {
   public static final Charset packetCharset = Charset.forName(StringFog.decrypt("",
        ""));
   public static final Charset jsonCharset;
   public final EcCryptoUtil appInfo;
   public final PayloadHolder config;
   public final DeviceInfo deviceInfo;

   public PayloadBuilder(EcCryptoUtil appInfo, PayloadHolder config, DeviceInfo deviceInfo) {
      this.appInfo = appInfo;
      this.config = config;
      this.deviceInfo = deviceInfo;
   }

   /**
    * Собирает бинарный пакет: заголовок, версия, метка времени и блоки с префиксами длины.
    */
   public static byte[] buildPacket(long timestamp, byte[] first, byte[] second, byte[] third, byte[] body) {
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream(20 + first.length + second.length + 2 + third.length + 4 + body.length);
         DataOutputStream out = new DataOutputStream(buffer);
         out.write(StringFog.decrypt("", "").getBytes(packetCharset));
         out.writeByte(1);
         out.writeShort(1);
         out.writeLong(timestamp);
         out.writeByte(2);
         out.writeByte(2);
         out.writeByte(1);
         out.writeByte(first.length);
         out.write(first, 0, first.length);
         out.writeByte(second.length);
         out.write(second, 0, second.length);
         out.writeShort(third.length);
         out.write(third, 0, third.length);
         out.writeInt(body.length);
         out.write(body, 0, body.length);
         out.flush();
         return buffer.toByteArray();
      } catch (IOException e) {
         throw new RuntimeException(StringFog.decrypt("", ""), e);
      }
   }

   public final byte[] buildJson(String firstValue, String secondValue, long timeValue, PriorityDescriptor descriptor) {
      DeviceInfo info = this.deviceInfo;

      try {
         JSONObject json = new JSONObject();
         json.put(StringFog.decrypt("", ""), firstValue);
         json.put(StringFog.decrypt("", ""), info.name);
         json.put(StringFog.decrypt("", ""), info.version);
         json.put(StringFog.decrypt("", ""), secondValue);
         json.put(StringFog.decrypt("", ""), timeValue);
         json.put(StringFog.decrypt("", ""), descriptor.describe());
         String text = json.toString();
         return text.getBytes(jsonCharset);
      } catch (Exception e) {
         throw new RuntimeException(StringFog.decrypt("", ""), e);
      }
   }

   static {
      jsonCharset = Charset.forName(StringFog.decrypt("", ""));
   }
}
