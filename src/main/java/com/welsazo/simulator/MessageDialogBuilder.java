/*
 * Collects a title, button texts and listeners, a message, list items and cancel settings;
 * create() then inflates the message_dialog layout and fills it in one pass. The body shows only
 * one of three things, checked in this order: message text, an item list, or a custom view. Button
 * clicks go through PositiveClickListener and NegativeClickListener, and list taps through
 * DialogItemClickListener. These read the listener fields from this builder when the click
 * happens, which is why those three fields are package-visible.
 */
package com.welsazo.simulator;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageDialogBuilder {

	private Context context = null;
	private String title = null;
	private String positiveText = null;
	private String negativeText = null;
	private String message = null;
	private View customView = null;
	private boolean cancelable = true;
	DialogInterface.OnClickListener positiveListener = null;
	DialogInterface.OnClickListener negativeListener = null;
	DialogInterface.OnClickListener itemListener = null;
	private DialogInterface.OnCancelListener cancelListener = null;
	private CharSequence[] items = null;
	
	public MessageDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Wraps each item in a one-entry map under the key "text", which the SimpleAdapter in create()
	 * binds to the row's text view; for example, items {"A","B"} become [{text=A},{text=B}]. It is
	 * only called when items is non-null.
	 */
	private List buildItemData(){
		
		List<Map<String,CharSequence>> listItems = new ArrayList<Map<String,CharSequence>>();
		
		for(CharSequence it:items){
			Map<String,CharSequence> map = new HashMap<String,CharSequence>();
			map.put("text", it);
			listItems.add(map);
		}
		
		return listItems;
	}
	
	public final MessageDialog create() {
		LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MessageDialog messageDialog = new MessageDialog(this.context);
		View view = layoutInflater.inflate(R.layout.message_dialog, null);
		messageDialog.addContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) view.findViewById(R.id.txt_dialog_title)).setText(title);

		// A null button text hides the button. A text with no listener shows the button, but no
		// click handler is attached to it here.
		if (positiveText != null) {
			((Button) view.findViewById(R.id.positiveButton)).setText(positiveText);
			if (this.positiveListener != null) {
				view.findViewById(R.id.positiveButton).setOnClickListener(
						new PositiveClickListener(this, messageDialog));
			}
		} else {
			view.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		if (this.negativeText != null) {
			((Button) view.findViewById(R.id.negativeButton)).setText(negativeText);
			if (this.negativeListener != null) {
				view.findViewById(R.id.negativeButton).setOnClickListener(
						new NegativeClickListener(this, messageDialog));
			}
		} else {
			view.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		// A message takes priority, so setting both a message and items shows only the message and
		// hides the list.
		if (this.message != null) {
		    ((TextView) view.findViewById(R.id.txt_dialog_message)).setText(message);
		    view.findViewById(R.id.txt_dialog_message).setVisibility(View.VISIBLE);
		    view.findViewById(R.id.lv_dialog_list).setVisibility(View.GONE);
		}else if(this.items != null){
			view.findViewById(R.id.txt_dialog_message).setVisibility(View.GONE);
			ListView listView = (ListView)view.findViewById(R.id.lv_dialog_list);
			// Each row is inflated from alert_dialog_item, with the map's "text" value bound into
			// simple_dialog_item_txt_id.
			listView.setAdapter(new SimpleAdapter(messageDialog.getContext(), buildItemData(),R.layout.alert_dialog_item,new String[]{"text"},new int[]{R.id.simple_dialog_item_txt_id}));
			// This dialog instance is the one handed to the item listener, so the listener can
			// dismiss it.
			listView.setOnItemClickListener(new DialogItemClickListener(this, messageDialog));
			listView.setVisibility(View.VISIBLE);
		}else if (this.customView != null) {
			((LinearLayout)view.findViewById(R.id.ll_custom_layout)).removeAllViews();
			((LinearLayout)view.findViewById(R.id.ll_custom_layout)).addView(this.customView, new ViewGroup.LayoutParams(
			        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		messageDialog.setContentView(view);
		// With the default value of true, the user can cancel the dialog with the back key.
		messageDialog.setCancelable(this.cancelable);

		// The cancel listener is attached only when one has been set; otherwise the dialog's
		// default cancel behaviour stays.
		if (this.cancelListener != null) {
			messageDialog.setOnCancelListener(this.cancelListener);
		}
		return messageDialog;
	}

	public final MessageDialogBuilder setOnCancelListener(
			DialogInterface.OnCancelListener onCancelListener) {
		this.cancelListener = onCancelListener;
		return this;
	}

	public final MessageDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public final MessageDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener) {
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		return this;
	}

	/**
	 * Items are stored together with their listener, which receives the tapped row position as its
	 * which argument.
	 */
	public final MessageDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener itemListener) {
		this.itemListener = itemListener;
		this.items = items;
		return this;
	}
	
	public final MessageDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public final MessageDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		return this;
	}
}
