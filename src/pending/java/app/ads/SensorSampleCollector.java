package app.ads;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorSampleCollector implements SensorEventListener {
    public final float[] magneticMagnitude;
    public final CopyOnWriteArrayList accelerometerSamples;
    public final CopyOnWriteArrayList gyroscopeSamples;
    public final float[] pressureSamples;

    public SensorSampleCollector(CopyOnWriteArrayList accelArray, CopyOnWriteArrayList gyroArray,
                                 float[] pressureSamples, float[] magneticMagnitude) {
        this.accelerometerSamples = accelArray;
        this.gyroscopeSamples = gyroArray;
        this.pressureSamples = pressureSamples;
        this.magneticMagnitude = magneticMagnitude;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] copy;
        Sensor sensor = event.sensor;
        int sensorType = sensor.getType();
        if (sensorType == 1) {
            float[] values = event.values;
            copy = (float[]) values.clone();
            accelerometerSamples.add(copy);
        } else if (sensorType == 2) {
            float[] values2 = event.values;
            float x = values2[0];
            float y = values2[1];
            float z = values2[2];
            float magnitude = (float) Math.sqrt((x * x) + (y * y) + (z * z));
            this.magneticMagnitude[0] = magnitude;
        } else if (sensorType == 4) {
            float[] values3 = event.values;
            copy = (float[]) values3.clone();
            gyroscopeSamples.add(copy);
        } else if (sensorType == 6) {
            float firstVal = event.values[0];
            this.pressureSamples[0] = firstVal;
        }
    }
}
