/*
 * Holds the two partial scores, technik and praesentation, in the Application object so the three
 * screens can pass them on; it only stores and returns values, with no checks.
 */
package de.alsarix.nwtukrapp;

import android.app.Application;

public class GlobalClass extends Application{
    private double gTechnikCounterValue;
    private double gPraesentationCounterValue;

    public double getgTechnikCounterValue() {
        return gTechnikCounterValue;
    }

    public void setgTechnikCounterValue(double agTechnikCounterValue) {
        gTechnikCounterValue = agTechnikCounterValue;
    }

    public double getgPraesentationCounterValue() {
        return gPraesentationCounterValue;
    }

    public void setgPraesentationCounterValue(double agPraesentationCounterValue) {
        gPraesentationCounterValue= agPraesentationCounterValue;
    }

}
