/*
 * First scoring screen: the technik score starts at 4.0 and each button deducts 0.3 or 0.1, never
 * going below 0.0. The amount last taken off is kept so Korrektur can add it back once. Pressing
 * finish copies the score into GlobalClass and opens Main2Activity.
 */
package de.alsarix.nwtukrapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    /**
     * Starting score, also the ceiling Korrektur checks against.
     */
    public double gTechnikCounterValue = 4.0;
    private TextView TechnikCounterView;
    /**
     * Amount of the most recent deduction, which Korrektur adds back once.
     */
    private double gTechnikCounterLetzterWert = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        TechnikCounterView=findViewById(R.id.TechnikCounterView);
        TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));

    }
    public void openActivity2(){
        Intent intent=new Intent(this, Main2Activity.class);
        startActivity(intent);
    }

    public void cmdFertigClicked(View v){
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        globalVariable.setgTechnikCounterValue(gTechnikCounterValue);
        openActivity2();
    }

    public void cmd03Clicked(View v){
        // Below 0.3 the deduction is capped at what remains, e.g. 0.2 takes off 0.2 and records
        // 0.2 for Korrektur.
        if (gTechnikCounterValue>=0.3)
        {
            gTechnikCounterValue-=0.3;
            gTechnikCounterLetzterWert=0.3;
        }
        else
        {
            gTechnikCounterLetzterWert=gTechnikCounterValue;
            gTechnikCounterValue = 0.0;
        }


        TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));

    }

    public void cmdKorrekturClicked(View v){
        // At 4.0 nothing has been taken off, so nothing is added; after one undo the stored amount
        // is 0.0 and further presses change nothing.
        if(gTechnikCounterValue<4.0){
            gTechnikCounterValue+=gTechnikCounterLetzterWert;
            gTechnikCounterLetzterWert=0.0;
            TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));
        }

    }

    public void cmd01Clicked(View v){
        if (gTechnikCounterValue>=0.1)
        {
            gTechnikCounterValue-=0.1;
            gTechnikCounterLetzterWert=0.1;
        }
        else
        {
            gTechnikCounterLetzterWert=gTechnikCounterValue;
            gTechnikCounterValue = 0.0;
        }

        TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));

    }

}
