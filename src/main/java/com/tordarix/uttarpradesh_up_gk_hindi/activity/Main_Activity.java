/*
 * Shows the text carried under the "Message" extra of the intent that started it, as one text view
 * filling the screen. A tapped notification from the receiver starts it with the message that the
 * notification posted.
 */
package com.tordarix.uttarpradesh_up_gk_hindi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Main_Activity extends Activity {
    /**************************************************************************************
     Function     : onCreate
     Parameters   : Bundle savedInstanceState
     Description  : shows the message that the notification passed on
     ***************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView messageView = new TextView(this);
        messageView.setText(getIntent().getStringExtra("Message"));
        setContentView(messageView);
    }
}
