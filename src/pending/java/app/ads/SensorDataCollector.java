package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SensorDataCollector implements SettingsProvider {

    public final Context context;

    public SensorDataCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ResponseKey getSettings() {
        List<Integer> errors = new ArrayList<Integer>();

        final String sensorService =
                StringFog.decrypt("", "");
        SensorManager sm = (SensorManager) context.getSystemService(sensorService);
        if (sm == null) {
            errors.add(60);
            return new ResponseKey(false, errors, null,
                    StringFog.decrypt("", ""));
        }
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor pressure = sm.getDefaultSensor(Sensor.TYPE_PRESSURE);
        Sensor magnetic = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (gyroscope == null)
            errors.add(61);
        if (pressure == null)
            errors.add(62);

        final CopyOnWriteArrayList<float[]> accelSamples =
                new CopyOnWriteArrayList<float[]>();
        final CopyOnWriteArrayList<float[]> gyroSamples =
                new CopyOnWriteArrayList<float[]>();
        final float[] pressureSample = new float[]{Float.NaN};
        final float[] magneticSample = new float[]{Float.NaN};

        final CountDownLatch latch = new CountDownLatch(1);
        HandlerThread ht = new HandlerThread(
                StringFog.decrypt("", ""));
        ht.start();
        Handler handler = new Handler(ht.getLooper());

        SensorSampleListener listener = new SensorSampleListener(
                accelSamples, gyroSamples, pressureSample, magneticSample);

        try {
            if (accelerometer != null)
                sm.registerListener(listener, accelerometer,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            if (gyroscope != null)
                sm.registerListener(listener, gyroscope,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            if (pressure != null)
                sm.registerListener(listener, pressure,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            if (magnetic != null)
                sm.registerListener(listener, magnetic,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);

            handler.postDelayed(new TimeoutTask(latch), 500);
            latch.await(600, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            sm.unregisterListener(listener);
            ht.quitSafely();
        }

        final double accelVariance = computeMotionVariance(accelSamples);
        final float stillRatio = computeStillRatio(accelSamples);

        if (accelSamples.isEmpty() && accelerometer != null) {
            errors.add(60);
        }
        if (stillRatio > 0.90f) {
            errors.add(63);
        }

        final double gyroVariance = computeMotionVariance(gyroSamples);

        Float screenBrightness = null;
        try {
            int brightness = Settings.System.getInt(
                    context.getContentResolver(),
                    StringFog.decrypt("", ""), -1);
            if (brightness >= 0)
                screenBrightness = brightness / 255.0f;
        } catch (Exception ignored) {
        }
        if (screenBrightness != null && screenBrightness == 0.0f)
            errors.add(64);

        final boolean pressurePresent = pressure != null;
        final Float magneticValue =
                Float.isNaN(magneticSample[0]) ? null : magneticSample[0];

        String detailsJson;
        try {
            JSONObject details = new JSONObject();
            details.put(StringFog.decrypt("", ""), accelVariance);
            details.put(StringFog.decrypt("", ""), gyroVariance);
            details.put(StringFog.decrypt("", ""), (double) stillRatio);
            if (screenBrightness != null) {
                details.put(StringFog.decrypt("", ""),
                        (double) screenBrightness);
            }
            details.put(StringFog.decrypt("", ""), pressurePresent);
            if (magneticValue != null) {
                details.put(StringFog.decrypt("", ""),
                        (double) magneticValue);
            }
            detailsJson = details.toString();
        } catch (Exception e) {
            detailsJson = StringFog.decrypt("", "");
        }

        return new ResponseKey(errors.isEmpty(), errors, detailsJson, null);
    }

    public static double computeMotionVariance(CopyOnWriteArrayList<float[]> samples) {
        if (samples.size() < 2)
            return 0.0;
        double totalVariance = 0.0;
        for (int axis = 0; axis <= 2; axis++) {
            double mean = 0.0;
            for (float[] s : samples) {
                mean += s[axis];
            }
            mean /= samples.size();
            double variance = 0.0;
            for (float[] s : samples) {
                double diff = s[axis] - mean;
                variance += diff * diff;
            }
            totalVariance += variance / samples.size();
        }
        return totalVariance / 3.0;
    }

    // Share of samples whose summed absolute axis values stay below 0.05.
    private static float computeStillRatio(CopyOnWriteArrayList<float[]> samples) {
        if (samples.isEmpty())
            return 0.0f;
        int nearZeroCount = 0;
        for (float[] s : samples) {
            float amplitude = Math.abs(s[0]) + Math.abs(s[1]) + Math.abs(s[2]);
            if (amplitude < 0.05f)
                nearZeroCount++;
        }
        return (float) nearZeroCount / samples.size();
    }
}
