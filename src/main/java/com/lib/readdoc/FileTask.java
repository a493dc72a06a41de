/*
 * Collects document files off the main thread and reports them as a list of FileBean to a
 * LoadFileListener. When no path is given, it queries MediaStore external files by MIME type.
 * Otherwise it walks the given directory tree recursively. getFileType classifies each file by
 * extension, and the result picks the icon. Each bean also gets a formatted size, the modification
 * time as text and the raw timestamp. onPostExecute sorts the list newest first and passes it to
 * the listener.
 */
package com.lib.readdoc;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.milalia.jj_print.R;
import com.lib.readdoc.bean.FileBean;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FileTask extends AsyncTask<Void, Void, List<FileBean>> {

    /**
     * Called from onPostExecute with the sorted list.
     */
    public interface LoadFileListener {
        void loadFile(List<FileBean> beans);
    }

    /**
     * Each entry becomes a suffix LIKE clause in getFileFromData, joined by OR.
     */
    public static final String[] DOC_TYPE = new String[]{"application/msword",
            "application/pdf", "text/plain",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    private Context context;

    private LoadFileListener loadFileListener;
    private FileComparator fileComparator;
    /**
     * A null or empty value selects the MediaStore query instead of the directory walk.
     */
    private String mFilePath;

    public FileTask(Context context, LoadFileListener loadFileListener, String path) {
        this.context = context;
        this.loadFileListener = loadFileListener;
        mFilePath = path;
        fileComparator = new FileComparator();
    }

    /**
     * Orders beans by createTime descending, so the newest file comes first, and equal timestamps
     * compare as 0.
     */
    public class FileComparator implements java.util.Comparator<FileBean> {
        public int compare(FileBean bean1, FileBean bean2) {
            if (bean1.getCreateTime() == bean2.getCreateTime()) {
                return 0;
            } else if (bean1.getCreateTime() > bean2.getCreateTime()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Divides by 1024 per unit until the value is under 1 in the next unit, then rounds half-up to
     * two decimals. For example, 1536 bytes gives kiloByte 1.5 and megaByte under 1, so the result
     * is "1.50KB", and 500 bytes gives "500.00B".
     */
    public String getFormatSize(double size) {
        BigDecimal tempSize = null;
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return new BigDecimal(Double.toString(size)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            tempSize = new BigDecimal(Double.toString(kiloByte));
            return tempSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            tempSize = new BigDecimal(Double.toString(megaByte));
            return tempSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            tempSize = new BigDecimal(Double.toString(gigaByte));
            return tempSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Reached only at 1024 GB and above; for example, 2^41 bytes gives "2.00TB".
        tempSize = new BigDecimal(teraBytes);
        return tempSize.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    @Override
    protected List<FileBean> doInBackground(Void... params) {
        if (TextUtils.isEmpty(mFilePath)) {
            return getFileFromData();
        } else {
            return getFileFromDirectory(mFilePath);
        }
    }

    @Override
    protected void onPostExecute(List<FileBean> beans) {
        super.onPostExecute(beans);
        // Replaces whatever order the loader produced; both loaders return a non-null list, so the
        // sort cannot meet null.
        Collections.sort(beans, fileComparator);
        loadFileListener.loadFile(beans);
    }

    /**
     * Recurses into subdirectories and sorts each level's combined result by ascending timestamp.
     * onPostExecute later reverses that order.
     */
    private List<FileBean> getFileFromDirectory(String directory) {
        List<FileBean> beans = new ArrayList<>();
        File file = new File(directory);
        // A path that does not exist gives an empty list, and so does a path to a plain file,
        // since only directory children are examined.
        if (!file.exists())
            return beans;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            File mFile;
            // listFiles returns null when the directory cannot be read, and that case yields no
            // entries.
            if (files != null) {
                int length = files.length;
                for (int i = 0; i < length; i++) {
                    mFile = files[i];
                    if (mFile.isFile()) {
                        String filePath = mFile.getAbsolutePath();
                        FileType type = getFileType(filePath);
                        long size = mFile.length();
                        // Drops .txt files over 300 KB (307200 bytes) and keeps other types at any
                        // size; for example, a 400 KB .txt is skipped but a 400 KB .pdf is kept.
                        if (type != FileType.FILE_TXT || size <= 300 * 1024) {
                            if (type == FileType.FILE_NONE)
                                continue;
                            if (size <= 0)
                                continue;
                            // lastModified serves both as the displayed time and as the raw sort
                            // key.
                            beans.add(new FileBean(mFile.getName(), filePath, getFileRes(type), getFormatSize(size),
                                    new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(mFile.lastModified()), type, mFile.lastModified()));
                        }
                    } else if (mFile.isDirectory()) {
                        // 目录文件处理
                        beans.addAll(getFileFromDirectory(mFile.getAbsolutePath()));
                    }
                }
            }
        }
        Collections.sort(beans, new Comparator<FileBean>() {
            @Override
            public int compare(FileBean bean1, FileBean bean2) {
                // 按照时间 从小到大
                long value = bean1.getCreateTime() - bean2.getCreateTime();
                if (value > 0) {
                    return 1;
                } else if (value < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return beans;
    }

    /**
     * Walks the cursor from the last row back to the first, so rows are visited in reverse of the
     * provider's order.
     */
    private List<FileBean> getFileFromData() {
        List<FileBean> beans = new ArrayList<FileBean>();
        Cursor cursor = null;
        try {
            String[] columns = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE};
            // Builds clauses such as mime_type LIKE '%application/pdf'; the leading % makes each
            // one a suffix match.
            String select = "";
            for (int i = 0; i < DOC_TYPE.length; i++) {
                if (i != 0) {
                    select += " OR ";
                }
                select += MediaStore.Files.FileColumns.MIME_TYPE + " LIKE '%" + DOC_TYPE[i] + "'";
            }
            cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    columns,
                    select,
                    null,
                    null
            );
            // A null cursor or an empty result returns the empty list; the finally block still
            // runs.
            if (cursor==null||!cursor.moveToLast())
                return beans;
            String filePath;
            String mime_type;
            String fileName;
            File file;
            Date createDate;
            long size;
            String sizeName;
            FileType type;
            String createTime;
            do{
                filePath=cursor.getString(0);
                mime_type=cursor.getString(1);
                // Rows without a path are skipped.
                if(filePath==null){
                    // Inside a do-while, continue jumps to the loop condition, so moveToPrevious
                    // still advances past the skipped row.
                    continue;
                }
                // Takes the text after the last '/'; a path with no '/' yields the whole path,
                // since lastIndexOf returns -1.
                fileName=filePath.substring(filePath.lastIndexOf("/")+1,filePath.length());
                file=new File(filePath);
                createDate=new Date();
                createDate.setTime(file.lastModified());
                size=file.length();
                // Skips files under 1024 bytes, which also drops files that no longer exist
                // because their length reads as 0.
                if(size<1024){
                    continue;
                }
                type=getFileType(filePath);
                // Applies the same 300 KB text cap; FILE_NONE rows are not filtered here and get
                // the txt icon.
                if(type==FileType.FILE_TXT&&size>300*1024)
                    continue;
                beans.add(new FileBean(fileName,filePath,getFileRes(type),getFormatSize(size),new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(createDate),type,file.lastModified()));
            }while (cursor.moveToPrevious());
        } catch (Exception e) {
            // Any exception ends the scan, and the beans gathered so far are still returned.
            e.printStackTrace();
        }finally {
            // Runs on every exit, including the early return, so the cursor is released.
            if(cursor!=null){
                cursor.close();
            }
        }
        return beans;
    }

    private int getFileRes(FileType type) {
        // FILE_NONE and any other unlisted type fall through to the txt icon.
        switch (type) {
            case FILE_TXT:
                return R.drawable.ic_file_txt;
            case FILE_WORD:
                return R.drawable.ic_file_doc;
            case FILE_PDF:
                return R.drawable.ic_file_pdf;
        }
        return R.drawable.ic_file_txt;
    }

    private FileType getFileType(String filePath) {
        // The suffix checks are case-sensitive, so "report.PDF" becomes FILE_NONE.
        if (filePath.endsWith(".doc") || filePath.endsWith(".docx"))
            return FileType.FILE_WORD;
        else if (filePath.endsWith(".txt"))
            return FileType.FILE_TXT;
        else if (filePath.endsWith(".pdf"))
            return FileType.FILE_PDF;
        return FileType.FILE_NONE;
    }

}
