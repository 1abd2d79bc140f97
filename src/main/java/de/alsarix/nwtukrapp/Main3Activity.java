/*
 * Final screen: it reads both partial scores from GlobalClass and shows each with one decimal plus
 * their sum, e.g. 3.6 + 1.5 = 5.1. One button clears both stored scores to 0.0 and opens
 * MainActivity for a new rating; the other closes the app's activities.
 */
package de.alsarix.nwtukrapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class Main3Activity extends AppCompatActivity {

    public TextView TechnikCounterView;
    public TextView PraesentationCounterView;
    public TextView SummeCounterView;
    public double SummeCounterValue;



    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        double gTechnikCounterValue=globalVariable.getgTechnikCounterValue();
        double gPraesentationCounterValue=globalVariable.getgPraesentationCounterValue();

        TechnikCounterView=findViewById(R.id.TechnikCounterView);
        TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));

        PraesentationCounterView=findViewById(R.id.PraesentationCounterView);
        PraesentationCounterView.setText(String.format("%.1f", gPraesentationCounterValue));

        // Sum of the stored, unrounded values; only the display is rounded to one decimal.
        SummeCounterValue=gTechnikCounterValue+gPraesentationCounterValue;
        SummeCounterView=findViewById(R.id.SummeCounterView);
        SummeCounterView.setText(String.format("%.1f", SummeCounterValue));
    }

    public void openActivity(){
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void cmdNeueWertungClicked(View v){
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Both shared scores are reset before leaving, so the next round does not carry old
        // values.
        globalVariable.setgPraesentationCounterValue(0.0);
        globalVariable.setgTechnikCounterValue(0.0);
        openActivity();
    }

    public void cmdAppBeendenClicked(View v){
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        ActivityCompat.finishAffinity(this);
    }
}
