/*
 * A three-tab strip inflated from index_select. Clicking a tab grays all three labels, highlights
 * the clicked one, and passes a code to the registered listener. ButterKnife binding in initView
 * connects the labels and routes their clicks to onClick. Only the constructors taking attributes
 * call initView, so a strip built from code alone has no children and no bound labels.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lpty.R;

public class IndexSelectLayout extends FrameLayout {

    @BindView(R.id.txt_tab1)
    TextView txtTab1;
    @BindView(R.id.txt_tab2)
    TextView txtTab2;
    @BindView(R.id.txt_tab3)
    TextView txtTab3;

    /**
     * Does not call initView, so no children are inflated and txtTab1 to txtTab3 stay null when
     * the view is created this way.
     */
    public IndexSelectLayout(@NonNull Context context) {
        super(context);
    }

    public IndexSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflated children are added straight into this FrameLayout.
        // Binding must come after this, because it looks the labels up by id among those children.
        LayoutInflater.from(context).inflate(R.layout.index_select, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_tab1, R.id.txt_tab2, R.id.txt_tab3})
    public void onClick(View view) {
        // All three are reset before the switch, so only the clicked label ends up with the accent
        // color.
        txtTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
        txtTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
        txtTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
        switch (view.getId()) {
            case R.id.txt_tab1:
                txtTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                if (onItemClickListener != null) {
                    // The codes are not in tab order: tab1 sends 2, tab2 sends 3 and tab3 sends 1.
                    onItemClickListener.onItemClick(2);
                }
                break;
            case R.id.txt_tab2:
                txtTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(3);
                }
                break;
            case R.id.txt_tab3:
                txtTab3.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                }
                break;
        }

    }


    /**
     * Null until setOnItemClickListener is called; clicks still recolor the labels but report
     * nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
