/*
 * Base for accelerometer input. enable registers a single inner listener with the system sensor
 * service at game rate, and disable unregisters it. Each reading is passed to onSensorChanged,
 * which is empty here, so any handling has to come from an override. The enabled flag is static
 * and therefore shared by every instance. setContext must come before enable, or enable does
 * nothing. getDZ and getSensitivity turn setting levels into float values.
 */
package com.welsazo.simulator.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.text.DecimalFormat;

public class TiltSensorInput {
	/**
	 * The pattern pads and rounds to two decimals, so 3.14159 formats as "003.14".
	 */
	public DecimalFormat df = new DecimalFormat("000.00");
    /**
     * This is set from registerListener's result, so it stays false when registration fails.
     */
    protected static boolean enabled = false;
    protected float tilt;
    protected float ang;
    protected Context context = null;
    public static  float rx = 0;   
    public static String str; 
    protected int old = 0;
    private static final int delay = SensorManager.SENSOR_DELAY_GAME;
    public static boolean isEnabled() {
        return enabled;
    }

    public void disable() {

        if (enabled) {
            SensorManager sm = (SensorManager) context.getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            sm.unregisterListener(listen);
            enabled = false;
        }
    }

    public void enable() {
        // isTiltSensor is always true here, so only a null context or an earlier enable stops
        // registration, unless an override returns false.
        if (!enabled && context != null && this.isTiltSensor()) {
            SensorManager sm = (SensorManager) context.getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            enabled = sm.registerListener(listen, s, delay);
        }
    }

  
	/**
	 * The same listener object must be passed to unregisterListener, which is why it is kept in a
	 * final field.
	 */
	private final SensorEventListener listen = new SensorEventListener() {
        public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        	
        }

        public void onSensorChanged(final SensorEvent event) {
            TiltSensorInput.this.onSensorChanged(event);
        }

    };
	
	 /**
	  * Levels 2 to 5 give dead zones from 0.10 up to 1.5. Level 1, and any other value, gives 0.
	  */
	 protected float getDZ(final int deadZone) {
	        float dz = 0.0f;
	        switch (deadZone) {
	            case 2:
	                dz = 0.10f;
	                break;
	            case 3:
	                dz = 0.25f;
	                break;
	            case 4:
	                dz = 0.5f;
	                break;
	            case 5:
	                dz = 1.5f;
	                break;
	        }

	        return dz;
	    }

	    /**
	     * Levels 1 to 10 give 6.0 − 0.5 × level, so level 4 gives 4.0 and level 10 gives 1.0. Any
	     * other value gives 0.
	     */
	    protected float getSensitivity(final int sens) {
	        float sensitivity = 0.0f;

	        switch (sens) {
	            case 1:
	                sensitivity = 5.5f;
	                break;
	            case 2:
	                sensitivity = 5.0f;
	                break;
	            case 3:
	                sensitivity = 4.5f;
	                break;
	            case 4:
	                sensitivity = 4.0f;
	                break;
	            case 5:
	                sensitivity = 3.5f;
	                break;
	            case 6:
	                sensitivity = 3.0f;
	                break;
	            case 7:
	                sensitivity = 2.5f;
	                break;
	            case 8:
	                sensitivity = 2.0f;
	                break;
	            case 9:
	                sensitivity = 1.5f;
	                break;
	            case 10:
	                sensitivity = 1.0f;
	                break;
	        }

	        return sensitivity;
	    }

    public boolean isTiltSensor() {
        return true;
    }

    protected void onSensorChanged(final SensorEvent event) {
    	
    }

 

    public void setContext(final Context context) {
        this.context = context;
    }

}
