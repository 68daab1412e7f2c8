/*
 * Dialog that uses the MessageDialog style. setMessage works only after content containing the
 * txt_dialog_message view has been set.
 */
package com.welsazo.simulator;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public final class MessageDialog extends Dialog {

    public MessageDialog(Context context) {
        super(context, R.style.MessageDialog);
    }
    
    public final void setMessage(String message){
    	TextView mText = (TextView) findViewById(R.id.txt_dialog_message);
    	mText.setText(message);
    }
}
