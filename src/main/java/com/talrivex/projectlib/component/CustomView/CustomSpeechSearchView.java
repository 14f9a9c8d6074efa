/*
 * A search box built from an inflated layout. The view listens to its own edit text and delete
 * icon. Whenever the trimmed text is empty, the logo TextView, which also carries the hint, is
 * shown and the delete icon is hidden; otherwise the reverse. Every text change is passed on to an
 * optional ICustomSearchListener. The delete icon and clearText both empty the field, which
 * triggers the same path.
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

public class CustomSpeechSearchView extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private EditText mEtSearch = null;
    private TextView mIvLogo = null;
    private ImageView mIvDelete = null;

    public interface ICustomSearchListener {
        public void onTextChanged(String text);
    }

    private ICustomSearchListener mListener = null;

    public CustomSpeechSearchView(Context context) {
        super(context);
        initData(context);
    }

    public CustomSpeechSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(Context context) {
        // The layout is inflated into this view itself, and the children are looked up inside it.
        LayoutInflater.from(context).inflate(R.layout.view_speech_search, this);
        this.mEtSearch = (EditText) this.findViewById(R.id.search_edit);
        this.mEtSearch.addTextChangedListener(this);
        this.mIvLogo = (TextView) this.findViewById(R.id.search_logo_speech);
        this.mIvDelete = (ImageView) this.findViewById(R.id.search_delete);
        this.mIvDelete.setOnClickListener(this);
    }

    public void setCustomSearchListener(ICustomSearchListener listener) {
        this.mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence chars, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
        // The trimmed text decides the icons: whitespace such as "  " counts as empty, shows the
        // logo, hides the delete icon, and sends the listener an empty string.
        String text = chars.toString().trim();
        if (text == null || text.equals("")) {
            this.mIvLogo.setVisibility(View.VISIBLE);
            this.mIvDelete.setVisibility(View.GONE);
        } else {
            this.mIvLogo.setVisibility(View.GONE);
            this.mIvDelete.setVisibility(View.VISIBLE);
        }
        if (this.mListener != null) {
            this.mListener.onTextChanged(text);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void clearText() {
        this.mEtSearch.setText("");
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires onTextChanged again, which restores the logo and passes "" to
        // the listener.
        if (v.getId() == R.id.search_delete) {
            this.mEtSearch.setText("");
        }
    }

    /**
     * The hint appears on the logo TextView, which is visible only while the trimmed text is
     * empty.
     */
    public void setHintText(String text) {
        if (null != this.mIvLogo) {
            this.mIvLogo.setText(text);
        }
    }
}
