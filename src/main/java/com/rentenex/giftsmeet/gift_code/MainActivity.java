/*
 * Hands control straight to the code screen without showing anything itself, since onCreate never
 * calls setContentView.
 */
package com.rentenex.giftsmeet.gift_code;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: opens the code screen with a gift title in its "dollar" extra, then finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CodegenerateActivity.class);
        intent.putExtra("dollar", getString(R.string.dollar_title));
        startActivity(intent);
        // Finishing right after startActivity keeps the launcher off the back stack, so Back from
        // the code screen leaves the app.
        finish();
    }
}
