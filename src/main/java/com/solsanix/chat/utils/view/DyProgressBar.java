/*
 * Draws a white horizontal line that grows outward from the view's center in both directions while
 * running. onDraw and progressRunnable drive each other: each running draw posts the runnable,
 * which moves progressX by speed and requests another draw, until stop sets stopped. Width, height
 * and stroke width are read from the first canvas and then kept.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DyProgressBar extends View {

    public Paint paint;
    public int viewHeight;
    public int speed = 20; //速度
    public int progressX;
    public int offset = 0;
    public int viewWidth;
    public int startX; //开始的位置坐标;
    public boolean measured = false; //是否度量过，只有度量过才能绘制
    public boolean stopped = true; //默认情况下是停止的

    public DyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public DyProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DyProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        paint = new Paint();
        paint.setColor(Color.WHITE); //白色的
    }

    /**
     * 开启动画，重新绘制
     */
    public void start(){
        // Only a change from stopped to running invalidates, because every extra draw posts one
        // more runnable and would add a second chain of steps.
        if(stopped){
            stopped = false;
            postInvalidate();
        }
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            //轨迹是，向两边逐渐延申，到中间会合,同时绘制
            progressX -= speed; //速度，
            postInvalidate(); //请求绘制
        }
    };


    public void stop(){
        //停止绘制
        if(!stopped){
            stopped = true;
            // Resetting to the center makes the next start grow the line again from zero length.
            progressX = viewWidth/2;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(!measured){
            measure(canvas);
        }
        if(stopped){
            // DST mode keeps the destination, so nothing is drawn here, and because the runnable
            // is not posted the draw loop ends.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.DST); //清除之前的
        }else {
            //在第一次绘制之前，必须采集数据信息，viewHeight等，这个需要绘制前获得
            canvas.drawLine(startX,viewHeight,(progressX),viewHeight,paint); //从中间向两边绘制
            canvas.drawLine(startX,viewHeight,(viewWidth-progressX),viewHeight,paint); //从中间向两边绘制
            post(progressRunnable);
        }

    }

    private void measure(Canvas canvas) {
        viewHeight = canvas.getHeight();
        viewWidth = canvas.getWidth();
        progressX = viewWidth/2; //从这个开，向两边开始延伸
        startX = viewWidth/2;
        measured = true; //度量过，才能绘制
        // The stroke is as thick as the view, and both lines are drawn at y = viewHeight, the
        // bottom edge.
        paint.setStrokeWidth(viewHeight); //画笔的粗细度，在绘制前，测量之后进行一次就可以设置画笔的宽度了
    }


}
