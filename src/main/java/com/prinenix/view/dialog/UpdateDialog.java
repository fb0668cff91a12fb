/*
 * Configures a DialogBase with a message, button names, a title and a cancel flag, and sets a 0 to
 * 100 NumberProgressBar as its content view. setprogress then updates that bar. onBuilding sets
 * the width to 300 dp. The button handlers pass this dialog to the success listener with code 1
 * and to the cancel listener with code 0.
 */
package com.prinenix.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenix.view.DisplayUtil;
import com.prinenix.view.NumberProgressBar;

public class UpdateDialog extends DialogBase
{
    boolean hasNegative, hasTitle;
    private NumberProgressBar progressbar;
    LayoutInflater layoutInflater;

    public UpdateDialog(Context context, String message, String positiveText,
            String negetiveText, String title, boolean isCancel)
    {
        super(context);
        super.setMessage(message);
        super.setNamePositiveButton(positiveText);
        // Kept false so onBuilding does not replace the given negative name with the default one.
        hasNegative = false;
        super.setNameNegativeButton(negetiveText);
        // Kept true so onBuilding leaves the title shown.
        hasTitle = true;
        super.setTitle(title);
        super.setCancel(isCancel);
        progressbar = new NumberProgressBar(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressbar.setLayoutParams(lp);
        progressbar.setMax(100);
        progressbar.setProgress(0);
        int padding = DisplayUtil.dip2px(context, 15);
        progressbar.setPadding(padding, padding, padding, padding);
        setView(progressbar);
    }

    /**
     * This constructor sets no content view.
     */
    public UpdateDialog(Context context)
    {
        super(context);
    }

    public void setprogress(int progress)
    {
        if (getView() != null)
        {
            // The cast relies on the content view being the progress bar set by the full
            // constructor.
            NumberProgressBar prg = (NumberProgressBar) getView();
            prg.setProgress(progress);
            // postInvalidate requests a redraw and may be called from a non-UI thread.
            prg.postInvalidate();
        }
    }

    @Override
    protected void onBuilding()
    {

        super.setWidth(dip2px(mainContext, 300));
        if (hasNegative)
        {
            super.setNameNegativeButton("取消");
        }
        if (!hasTitle)
        {
            super.setHasTitle(false);
        }
    }

    public int dip2px(Context context, float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onDismiss()
    {
    }

    @Override
    protected boolean OnClickPositiveButton()
    {
        if (onSuccessListener != null)
        {
            onSuccessListener.onClick(this, 1);
        }
        return false;
    }

    @Override
    protected void OnClickNegativeButton()
    {
        if (onCancelListener != null)
        {
            onCancelListener.onClick(this, 0);
        }
    }

    public void setpositivename(String name)
    {
        positiveButton.setText(name);
    }
}
