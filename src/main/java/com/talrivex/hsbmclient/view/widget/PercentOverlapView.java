/*
 * Draws a bar of coloured bands laid out on a scale of totalPercent, with a centred label whose
 * colour changes where it crosses a band, and reports taps on a band. Callers set the scale, the
 * label, two text colours and the AreaUnit list. onDraw maps each unit's start and end progress to
 * x positions across the width, and dispatchTouchEvent repeats the same mapping to find which band
 * holds the tap's down point. With no units the view draws only the label in the normal colour and
 * leaves touch handling to View.
 */
package com.talrivex.hsbmclient.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talrivex.projectlib.util.DensityUtil;

import java.util.List;

public class PercentOverlapView extends View {
	private Paint paint = null;
	private Paint paintText = null;
	private Xfermode mXmode_DST_OVER = null;
	private Xfermode mXmode_SRC_ATOP = null;
	private int normalTextColor = 0;
	private int drawTextColor = 0;
	private float totalPercent = 0;
	private String showStr = "";
	private List<AreaUnit> mAreaUnitList = null;
	private PointF downPoint = new PointF();
	public IPercentOverlapListener mListener = null;
	public void setListener(IPercentOverlapListener l) {
		mListener = l;
	}
	public PercentOverlapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public PercentOverlapView(Context context) {
		super(context);
		init(context);
	}
	private void init(Context context) {
		// A software layer gives the view its own pixel buffer, so the two Porter-Duff text passes
		// in onDraw blend against the bands just drawn.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setFilterBitmap(true);
		this.paint.setDither(true);
		this.paint.setStyle(Paint.Style.FILL);
		
		this.paintText = new Paint();
		this.paintText.setAntiAlias(true);
		this.paintText.setTextSize(DensityUtil.sp2px(context, 14));
		this.paintText.setTextAlign(Paint.Align.CENTER);
		
		mXmode_DST_OVER = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
		mXmode_SRC_ATOP = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
	}
	public void setTotalPercent(int totalPercent) {
		this.totalPercent = totalPercent;
	}
	public void setShowStr(String showStr) {
		this.showStr = showStr;
	}
	public void setTextColor(int normalTextColor, int drawTextColor) {
		this.normalTextColor = normalTextColor;
		this.drawTextColor = drawTextColor;
	}
	public void setAreaUnit(List<AreaUnit> areaUnitList) {
		this.mAreaUnitList = areaUnitList;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = this.getWidth();
		int height = this.getHeight();
		Paint.FontMetrics fm = this.paintText.getFontMetrics();
		if(this.mAreaUnitList == null || mAreaUnitList.size() == 0) {
			this.paintText.setColor(this.normalTextColor);
			// Subtracting half of ascent plus descent centres the glyphs on the view's middle
			// instead of placing the baseline there.
			canvas.drawText(showStr, width / 2.0F, height / 2.0F - (fm.ascent + fm.descent) / 2.0F, this.paintText);
		} else {
			for(AreaUnit item : mAreaUnitList) {
				int startPercent = item.startProgress;
				int endPercent = item.endProgress;
				// A unit is skipped when the scale is not positive, when both ends are zero or
				// below, when it runs backwards, or when either end passes the scale, which also
				// keeps the division below from dividing by zero.
				if (totalPercent <= 0
						|| (endPercent <= 0 && startPercent <= 0))
					continue;
				if (endPercent < startPercent)
					continue;
				if (startPercent > totalPercent || endPercent > totalPercent)
					continue;
				// totalPercent is a float, so this is not integer division: with a scale of 100, a
				// start of 20, an end of 50 and a width of 400, the band spans x 80 to 200.
				float start = startPercent / totalPercent * width;
				float end = endPercent / totalPercent * width;
				this.paint.setColor(item.overLapColor);
				canvas.drawRect(start, 0, end, height, this.paint);
			}
			paintText.setColor(this.drawTextColor);
			// In the first pass, SRC_ATOP paints the label in drawTextColor only over existing
			// band pixels.
			paintText.setXfermode(mXmode_SRC_ATOP);
			canvas.drawText(showStr, width / 2.0F, height / 2.0F - (fm.ascent + fm.descent) / 2.0F, paintText);
			paintText.setXfermode(null);
			
			paintText.setColor(this.normalTextColor);
			// In the second pass, DST_OVER slips the label behind what is already drawn, so
			// normalTextColor shows only on bare background outside the bands.
			paintText.setXfermode(mXmode_DST_OVER);
			canvas.drawText(showStr, width / 2.0F, height / 2.0F - (fm.ascent + fm.descent) / 2.0F, paintText);
			paintText.setXfermode(null);
		}
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(mAreaUnitList == null || mAreaUnitList.size() == 0) {
			return super.dispatchTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downPoint.x = event.getX();
			downPoint.y = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// This uses the same 5-pixel tap test as the pager, and the band is chosen by the down
			// point, so only the first matching band in list order is reported.
			if(PointF.length(event.getX() - downPoint.x, event.getY() - downPoint.y) < 5) {
				int width = this.getWidth();
				int height = this.getHeight();
				for(AreaUnit item : mAreaUnitList) {
					int startPercent = item.startProgress;
					int endPercent = item.endProgress;
					if (totalPercent <= 0
							|| (endPercent <= 0 && startPercent <= 0))
						continue;
					if (endPercent < startPercent)
						continue;
					if (startPercent > totalPercent || endPercent > totalPercent)
						continue;
					float start = startPercent / totalPercent * width;
					float end = endPercent / totalPercent * width;
					RectF rectf = new RectF(start,0,end,height);
					if(rectf.contains(downPoint.x, downPoint.y)) {
						if(mListener != null){
							mListener.onSingleTouch(item);
						}
						break;
					}
				}
			}
		default:
			break;
		}
		// Every event is consumed once units exist, so the view keeps receiving the whole gesture
		// through to the up event.
		return true;
	}
	public static class AreaUnit {
		public int startProgress = 0;
		public int endProgress = 0;
		public int overLapColor = 0;
	}
	public  interface IPercentOverlapListener {
		void onSingleTouch(AreaUnit au);
	}
}
