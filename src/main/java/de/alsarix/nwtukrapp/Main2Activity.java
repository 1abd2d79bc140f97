/*
 * Second scoring screen: it shows the technik value stored by MainActivity and builds the
 * praesentation value as the sum of three slider ratings. Each slider's progress is divided by 10,
 * with 0 replaced by SeekbarMinValue, kept in its own field and shown next to it. Every change
 * recomputes the sum from all three fields and refreshes the counter. The finish button writes the
 * sum into GlobalClass and opens Main3Activity, which reads it there.
 */
package de.alsarix.nwtukrapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public class Main2Activity extends AppCompatActivity {

    public TextView PraesentationCounterView;
    /**
     * Starts at 1.5, the sum of the three slider defaults of 0.5, so the counter matches the
     * ratings before any slider moves.
     */
    public double gPraesentationCounterValue = 1.5;

    public SeekBar sbGeschwindigkeitKraft;
    public SeekBar sbRhythmusGeschwindigkeit;
    public SeekBar sbAusdruckvonEnergie;
    public TextView tvGeschwindigkeitKraft;
    public TextView tvRhythmusGeschwindigkeit;
    public TextView tvAusdruckvonEnergie;

    /**
     * Each rating is progress/10, e.g. progress 7 gives 0.7; all three start at 0.5, matching the
     * labels set in onCreate.
     */
    public double lGeschwindigkeitKraft = 0.5;
    public double lRhythmusGeschwindigkeit = 0.5;
    public double lAusdruckvonEnergie  = 0.5;

    /**
     * Progress value used in place of 0, so no rating falls below 0.5 (5/10).
     */
    public int SeekbarMinValue = 5;

    private TextView TechnikCounterView;


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);


        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        double gTechnikCounterValue=globalVariable.getgTechnikCounterValue();
        TechnikCounterView=findViewById(R.id.TechnikCounterView);
        // %.1f uses the default locale, so the decimal separator may be a comma, while the
        // String.valueOf labels below always use a dot.
        TechnikCounterView.setText(String.format("%.1f", gTechnikCounterValue));

        PraesentationCounterView=findViewById(R.id.PraesentationCounterView);
        PraesentationCounterView.setText(String.format("%.1f", gPraesentationCounterValue));

        sbGeschwindigkeitKraft=findViewById(R.id.GeschwindigkeitKraftSeekBar);
        sbRhythmusGeschwindigkeit=findViewById(R.id.RhythmusGeschwindigkeitSeekBar);
        sbAusdruckvonEnergie=findViewById(R.id.AusdruckvonEnergieSeekBar);

        tvGeschwindigkeitKraft=findViewById(R.id.GeschwindigkeitKraftValueView);
        // The label shows 5/10 = 0.5, matching the field default, before any progress callback
        // runs.
        tvGeschwindigkeitKraft.setText(String.valueOf((double)SeekbarMinValue/10));

        tvRhythmusGeschwindigkeit=findViewById(R.id.RhythmusGeschwindigkeitValueView);
        tvRhythmusGeschwindigkeit.setText(String.valueOf((double)SeekbarMinValue/10));

        tvAusdruckvonEnergie=findViewById(R.id.AusdruckvonEnergieValueView);
        tvAusdruckvonEnergie.setText(String.valueOf((double)SeekbarMinValue/10));

        sbGeschwindigkeitKraft.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A bar at 0 counts as SeekbarMinValue, so positions 0 and 5 both give 0.5.
                if(progress == 0){ // Min Wert setzen
                    progress=SeekbarMinValue;
                }
                tvGeschwindigkeitKraft.setText(String.valueOf((double)progress/10));
                lGeschwindigkeitKraft = (double)progress/10;
                // Recomputes from all three stored ratings so the sum reflects the other bars'
                // last values; e.g. 1.2 + 0.5 + 0.5 gives 2.2.
                gPraesentationCounterValue=lAusdruckvonEnergie+lRhythmusGeschwindigkeit+lGeschwindigkeitKraft;
                PraesentationCounterView.setText(String.format( "%.1f", gPraesentationCounterValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        sbRhythmusGeschwindigkeit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same floor as the first bar: progress 0 becomes 5, i.e. 0.5.
                if(progress == 0){ // Min Wert setzen
                    progress=SeekbarMinValue;
                }
                tvRhythmusGeschwindigkeit.setText(String.valueOf((double)progress/10));
                lRhythmusGeschwindigkeit = (double)progress/10;
                gPraesentationCounterValue=lAusdruckvonEnergie+lRhythmusGeschwindigkeit+lGeschwindigkeitKraft;
                PraesentationCounterView.setText(String.format( "%.1f", gPraesentationCounterValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        sbAusdruckvonEnergie.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(progress == 0){ // Min Wert setzen
                    progress=SeekbarMinValue;
                }
                tvAusdruckvonEnergie.setText(String.valueOf((double)progress/10));
                lAusdruckvonEnergie = (double)progress/10;
                // The sum is rebuilt the same way in all three listeners, so a change on any bar
                // leaves the total consistent.
                gPraesentationCounterValue=lAusdruckvonEnergie+lRhythmusGeschwindigkeit+lGeschwindigkeitKraft;
                PraesentationCounterView.setText(String.format( "%.1f", gPraesentationCounterValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    public void openActivity3(){
        Intent intent=new Intent(this, Main3Activity.class);
        startActivity(intent);
    }

    public void cmdFertig2Clicked(View v){
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Stores the current sum in GlobalClass; Main3Activity reads it in onCreate, so this must
        // happen before openActivity3.
        globalVariable.setgPraesentationCounterValue(gPraesentationCounterValue);
        openActivity3();
    }
}
