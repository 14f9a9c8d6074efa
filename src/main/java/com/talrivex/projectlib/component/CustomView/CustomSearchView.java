/*
 * Inflates a layout with the edit field, logo and delete button, and registers itself as the
 * field's text watcher and the button's click listener. Each text change trims the text, shows the
 * logo or the delete button depending on whether anything is left, and passes the trimmed text to
 * the listener. Tapping delete clears the field, which runs the same path with an empty string.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivex.projectlib.R;

/**
 * Search box that reports its trimmed text on every change; it shows the logo while empty and a
 * delete button while it has text.
 */
public class CustomSearchView extends RelativeLayout implements TextWatcher, View.OnClickListener {

    public interface ICustomSearchListener {
        void onTextChanged(String data);
    }

    private EditText mEtSearch;
    private TextView mTvLogo;
    private ImageView mIvDelete;
    private ICustomSearchListener mListener;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        mEtSearch = (EditText) findViewById(R.id.search_edit);
        mEtSearch.addTextChangedListener(this);
        mTvLogo = (TextView) findViewById(R.id.search_logo);
        mIvDelete = (ImageView) findViewById(R.id.search_delete);
        mIvDelete.setOnClickListener(this);
    }

    public void setCustomSearchListener(ICustomSearchListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because of the trim, whitespace-only input counts as empty: the logo stays and the
        // listener receives "".
        String text = s.toString().trim();
        mTvLogo.setVisibility(text.length() == 0 ? View.VISIBLE : View.GONE);
        mIvDelete.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        if (mListener != null) {
            mListener.onTextChanged(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        // setText fires onTextChanged, so the listener hears the cleared state without a separate
        // call.
        mEtSearch.setText("");
    }
}
