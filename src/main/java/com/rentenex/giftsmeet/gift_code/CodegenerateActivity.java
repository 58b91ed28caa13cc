/*
 * Lets the user pick a code format with a radio group, then fills a text view with random
 * letter-and-digit groups joined by hyphens, showing an interstitial ad on each press. Tapping the
 * text copies it to the clipboard, and the share button sends it through a plain-text chooser. The
 * displayed text view is the only state the three click handlers share, so copy and share act on
 * whatever code was generated last. One ad object is loaded at start, reloaded after each close
 * and reused by ShowInterstitial.
 */
package com.rentenex.giftsmeet.gift_code;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.security.SecureRandom;

public class CodegenerateActivity extends AppCompatActivity {
    private Button btnDisplaycode;
    private Button btnActivateCode;
    private TextView txtgenerate;
    private RadioButton lenButton;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private TextView formatInstruct ;
    private RadioGroup codeSelect ;
    /**
     * Uppercase letters and digits, 36 characters in all, so each generated position takes one of
     * 36 values.
     */
    final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * One shared generator serves every randomString call made by GenerateCode.
     */
    SecureRandom rnd = new SecureRandom();
    private Context ctx = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codegenerate);
        Bundle extras = getIntent().getExtras();
        // The launching intent supplies the "dollar" string, which becomes the screen title.
        String dollar = extras.getString("dollar");
        this.setTitle(dollar);
        txtgenerate = (TextView)findViewById(R.id.firstTextView);
        btnDisplaycode = (Button)findViewById(R.id.btnGenerate);
        codeSelect = (RadioGroup)findViewById(R.id.lenGroup);
        formatInstruct = (TextView)findViewById(R.id.selectFormate) ;
        btnActivateCode = (Button)findViewById(R.id.activateCode);

        //ads
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest = new AdRequest.Builder()
                .build();
        // The first ad is requested here so that it may already be loaded by the first button
        // press.
        mInterstitialAd.loadAd(adRequest);



        mInterstitialAd.setAdListener(new AdListener() {

            // Each closed ad is spent, so a fresh request keeps one ready for the next press.
            @Override
            public void onAdClosed() {
                // load the next ad once the current one is dismissed
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        btnDisplaycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call comes first, but GenerateCode runs whether or not an ad was shown.
                ShowInterstitial();
                GenerateCode(v);
            }
        });

        txtgenerate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // copy the generated code to the clipboard
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Whatever text is displayed is copied, including the layout's initial text if no
                // code has been generated yet.
                ClipData clip = ClipData.newPlainText("Code", txtgenerate.getText().toString());
                clipboard.setPrimaryClip(clip);


                Toast.makeText(getApplicationContext(), "Code Copied", Toast.LENGTH_SHORT).show();
            }


        });

        //button to share

        btnActivateCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The share message is built from the displayed text, so it carries the most
                // recently generated code.
                String txtShare = txtgenerate.getText().toString();


                String hashTags = "Get Free #Stream #Spotify #XboxLive, #GameTwist #Wallmart #Paypal #Netflix #PSN #Mincraft #PromoCode #GooglePlay #Paytm #Amazon #Ebay";

                Toast.makeText(getApplicationContext(), txtShare, Toast.LENGTH_SHORT).show();
                Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                txtIntent.setType("text/plain");
                txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Application");

                // The code appears twice, at the top of the message and again after the store link
                // and hashtags.
                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My Gift Code \n" + txtShare + "\n\n I suggest to use this application and get your gift code\n" + "https://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName()+ "\n\n"+hashTags+ "\n\nMy latest gift code\n" + txtShare );
                startActivity(Intent.createChooser(txtIntent, "Share"));

            }

        });

    }

    //generate code

    public void GenerateCode(View v){

        //string format code
        final String fiveByThreeFive =  randomString(5) + "-" + randomString(5) + "-" + randomString(5);
        // A line separator sits before the last hyphen, so this format wraps as
        // XXXXX-XXXXX-XXXXX-XXXXX, then a new line with -XXXXX.
        final String fiveByFiveFive = randomString(5) + "-" + randomString(5) + "-" + randomString(5)+ "-" + randomString(5)+ System.getProperty("line.separator")+ "-" + randomString(5);

        final String fourByMixed = randomString(4) + "-" + randomString(6) + "-" + randomString(5);
        final String allFour = randomString(4) + "-" + randomString(4) + "-" + randomString(4);
        final String allfourflat =  randomString(4) + "-" + randomString(4) + "-" + randomString(4)+ "-" +randomString(4)+ "-"+ randomString(4);

        // All five strings are built on every press, but only the one matching the checked button
        // is shown. With nothing checked, the id is -1, no branch matches and the old text stays.
        int selectedID = codeSelect.getCheckedRadioButtonId();
        lenButton = (RadioButton)findViewById(selectedID);
        if(selectedID==R.id.radioButton1){
            txtgenerate.setText(fiveByThreeFive);
        }
        if(selectedID==R.id.radioButton2){
            txtgenerate.setText(fiveByFiveFive);
        }
        if(selectedID==R.id.radioButton3){
            txtgenerate.setText(fourByMixed);
        }
        if(selectedID==R.id.radioButton4){
            txtgenerate.setText(allFour);
        }
        if(selectedID==R.id.radioButton5){
            txtgenerate.setText(allfourflat);
        }


    }


    /**
     * Draws len characters independently from the alphabet; len 0 returns an empty string. For
     * example, allFour uses 12 random characters, giving 36^12 possible codes.
     */
    String randomString( int len ){
        StringBuilder sb = new StringBuilder( len );
        for( int i = 0; i < len; i++ )
            sb.append( alphabet.charAt( rnd.nextInt(alphabet.length()) ) );
        return sb.toString();
    }



    private void ShowInterstitial() {
        // A loaded ad is shown at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // With no loaded ad, a new one is requested and show is still called right away before
            // the trace message is logged.
            adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.show();
            Log.d("trace isloaded","The interstitial wasn't loaded yet.");
        }
    }

}
