/*
 * Writes bitmaps as JPEG files and picks a directory for captured media. compressImage re-encodes
 * a bitmap at falling JPEG quality until the result is within 400 KB, then decodes it back.
 * saveFile runs compressImage first and then writes the result at quality 90.
 */
package com.solvenia.azffg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.solvenia.azffg.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片获取工具
 */
public class FileUtils {


    /**
     * 保存图片到本地
     *
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        // Creates an Ask folder under external storage with mkdir, which makes only that last
        // level; the image itself is written to fileName exactly as passed.
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // The finally block closes the stream even when compression or writing throws, and the
        // exception still reaches the caller.
        try {
            bm = compressImage(bm);//压缩成指定大小
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);//压缩质量
            bos.flush();
        } finally {
            bos.close();
        }

        return myCaptureFile;
    }


    /**
     * 获取图片存储路径
     *
     * @param context
     * @return
     */
    public static File getOutputDirectory(Context context) {
        Context appContext = context.getApplicationContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        File mediaDir = null;
        // Uses an app-named folder inside the first external media directory. It falls back to the
        // internal files directory when there is no such directory or the folder could not be
        // created.
        if (mediaDirs != null && mediaDirs.length > 0) {
            mediaDir = new File(mediaDirs[0], appContext.getResources().getString(R.string.app_name));
            mediaDir.mkdirs();
        }
        return ((mediaDir != null && mediaDir.exists()) ? mediaDir : appContext.getFilesDir());
    }

    /**
     * 图片质量压缩
     *
     * @param image
     * @return
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();
        image.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        int quality = 90;
        //循环判断如果压缩后图片是否大于400kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > 400) {
            baos.reset();//重置baos即让下一次写入的内容覆盖原来的内容
            //每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        try {
            // 以单位矩阵复制一份 bitmap
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }
        return bitmap;
    }

}
