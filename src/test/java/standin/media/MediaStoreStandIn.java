package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's picture library for tests: a plain MediaStore provider (authority "media") holding
 * the picture files a test puts in it. It answers the queries the app makes on
 * MediaStore.Images.Media (id, name, file path, album id and name, date added; a "column =?"
 * selection; ordering by date added) and inserts (a new entry for the camera to fill).
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};

    private final List<Object[]> rows = new ArrayList<>();
    private long nextId = 1;

    /** Registers a fresh, empty picture library for the running test. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Adds a picture file to the album named album; returns its content Uri. */
    public synchronized Uri addPicture(File file, String album) {
        long id = nextId++;
        rows.add(new Object[]{id, file.getName(), file.getAbsolutePath(), (long) album.hashCode(), album, id});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        long onlyId = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        List<Object[]> matched = new ArrayList<>();
        for (Object[] row : rows) {
            if (onlyId >= 0 && (long) row[0] != onlyId) {
                continue;
            }
            if (selection != null && !matches(row, selection, selectionArgs)) {
                continue;
            }
            matched.add(row);
        }
        if (sortOrder != null && sortOrder.startsWith(MediaStore.Images.Media.DATE_ADDED)) {
            matched.sort((a, b) -> Long.compare((long) a[5], (long) b[5]));
        }
        for (Object[] row : matched) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** A selection of the form "column =?" (the only form the app uses). */
    private static boolean matches(Object[] row, String selection, String[] args) {
        String column = selection.replace("=?", "").replace("= ?", "").trim();
        Object value = row[indexOf(column)];
        return args != null && args.length > 0 && String.valueOf(value).equals(args[0]);
    }

    private static int indexOf(String column) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equals(column)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no column " + column);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        rows.add(new Object[]{id, "", "", 0L, "", id});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
