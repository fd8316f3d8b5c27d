/*
 * Shows the help screen by inflating its static layout; it holds no state and handles no input.
 */
package com.renlarex.apps.magicsquarepuzzle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
