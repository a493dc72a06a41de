package com.lib.readdoc;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.lib.readdoc.utils.CellType;
import com.lib.readdoc.utils.detector.CharsetDetector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipException;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Table;
import org.apache.poi.hwpf.usermodel.TableIterator;
import org.apache.poi.hwpf.usermodel.TableRow;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddressBase;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 异步解析文档,并返回HTML内容
 */
public class AnalysisDocmentTask extends AsyncTask<String, Void, String> {
    /**
     * Walks the HWPF tables in document order; readDoc takes the next table each time its
     * paragraph loop reaches a paragraph that lies inside a table.
     */
    private TableIterator tableIterator;
    /**
     * Range over the whole legacy document; table cell paragraphs are fetched from it again by
     * absolute paragraph index.
     */
    private Range range;
    private HWPFDocument hwpf;
    private StringBuilder stringBuilder;
    /**
     * All pictures of the legacy document; writePicture hands them out in list order, using
     * presentPicture as the index of the next unused one.
     */
    private List<Picture> pictures;
    /**
     * Reset to 0 at the start of readDoc and readDOCX; writePicture and writeDOCXPicture both add
     * one per picture they write.
     */
    private int presentPicture;
    private ReadDocmentListener readDocmentListener;
    /**
     * Set by makePictureFile and read straight afterwards by the picture writers, so each picture
     * must call makePictureFile before it opens its output file.
     */
    private String picturePath;
    /**
     * Filled in by doInBackground; readDOCX and readXLS read this field instead of taking a
     * parameter.
     */
    private String filePath;
    /**
     * Only readTXT replaces this value; for every other type the listener receives "utf-8".
     */
    private String charSet = "utf-8";
    private Context context;
    private DocmentType docmentType;

    public AnalysisDocmentTask(ReadDocmentListener readDocmentListener, DocmentType docmentType, Context context) {
        this.readDocmentListener = readDocmentListener;
        this.docmentType = docmentType;
        this.context = context;
    }

    /**
     * String.valueOf turns null into the text "null"; htmlEncode then escapes the HTML special
     * characters so cell and run text cannot open tags.
     */
    private static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Compares POI's short alignment code with the enum ordinal; only LEFT, CENTER and RIGHT are
     * recognised, and any other value, such as justify or general, falls back to "left".
     */
    private String convertAlignToHtml(short alignment) {
        String align = "left";
        if (alignment == HorizontalAlignment.LEFT.ordinal()) {
            align = "left";
        } else if (alignment == HorizontalAlignment.CENTER.ordinal()) {
            align = "center";
        } else if (alignment == HorizontalAlignment.RIGHT.ordinal()) {
            align = "right";
        }
        return align;
    }

    /**
     * Builds "#rrggbb" from the palette triplet, padding each component to two hex digits; for
     * example a triplet of 255, 0 and 128 gives "#ff0080". Returns null for the automatic colour
     * and "" for a null colour, and readXLS emits no CSS for either.
     */
    private String convertToStardColor(HSSFColor hc) {
        StringBuffer sb = new StringBuffer("");
        if (hc != null) {
            if (HSSFColor.AUTOMATIC.index == hc.getIndex()) {
                return null;
            }
            sb.append("#");
            for (int i = 0; i < hc.getTriplet().length; ++i) {
                String str_temp = Integer.toHexString(hc.getTriplet()[i]);
                if (str_temp != null && str_temp.length() < 2) {
                    str_temp = "0" + str_temp;
                }
                sb.append(str_temp);
            }
        }
        return sb.toString();
    }

    /**
     * Maps the vertical alignment code by enum ordinal; TOP, CENTER and BOTTOM are matched, CENTER
     * is emitted as "center", and any other code leaves "middle".
     */
    private String convertVerticalAlignToHtml(short verticalAlignment) {
        String valign = "middle";
        if (verticalAlignment == VerticalAlignment.BOTTOM.ordinal()) {
            valign = "bottom";
        } else if (verticalAlignment == VerticalAlignment.CENTER.ordinal()) {
            valign = "center";
        } else if (verticalAlignment == VerticalAlignment.TOP.ordinal()) {
            valign = "top";
        }
        return valign;
    }

    /**
     * Strings give their rich text, date-formatted numbers give yyyy-MM-dd, and other numbers go
     * through "#0.###", so 3.14159 becomes "3.142" and 2.0 becomes "2". Cells of any other type,
     * such as formula or boolean, yield the empty string.
     */
    private static Object getCellValue(HSSFCell cell) throws IOException {
        Object cellValue = "";
        if (cell.getCellType() == CellType.STRING.getCode()) {
            cellValue = cell.getRichStringCellValue().toString();
        } else if (cell.getCellType() == CellType.NUMERIC.getCode()) {
            if (DateUtil.isCellDateFormatted(cell)) {
                Date date = cell.getDateCellValue();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                cellValue = format.format(date);
            } else {
                double value = cell.getNumericCellValue();
                BigDecimal    big = new BigDecimal(value);
                big.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat df=new DecimalFormat("#0.###");
                cellValue = df.format(cell.getNumericCellValue());
            }
        }

        if (cell.getCellType() == CellType.BLANK.getCode()) {
            cellValue = "";
        }

        return cellValue;
    }

    /**
     * Returns GBK unless a byte-order mark or a UTF-8 pattern is found. Without a mark it scans
     * bytes and chooses UTF-8 only when it meets a complete three-byte sequence, a lead byte from
     * E0 to EF followed by two bytes from 80 to BF, before any byte that breaks the pattern; for
     * example the bytes E4 B8 AD give UTF-8, while a lone 0x90 stops the scan with GBK.
     */
    public static String getCharset(String fileName) {
        BufferedInputStream bin = null;
        String charset = "GBK";

        byte[] first3Bytes = new byte[3];
        try {
            boolean checked = false;
            bin = new BufferedInputStream(new FileInputStream(fileName));
            bin.mark(0);
            int read = bin.read(first3Bytes, 0, 3);
            // An empty file yields the default GBK.
            if (read == -1) {
                return charset;
            }
            // Each mark test reads only the bytes it needs from the three read above; a UTF-8 mark
            // needs all three.
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                charset = "unicode";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFF) {
                charset = "UTF-16LE";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
                charset = "UTF-16BE";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = "UTF-8";
                checked = true;
            }

            bin.mark(0);
            if (!checked) {
                // Bytes below 0x80 never match a branch, so plain ASCII text is skipped over and,
                // if nothing else appears, the result stays GBK.
                while ((read = bin.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF)
                        break;
                    // A valid two-byte sequence keeps scanning because those byte ranges also
                    // occur in GB-encoded text; only a three-byte sequence decides.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF)
                            // (0x80 - 0xBF),也可能在GB编码内
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                        read = bin.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bin.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = "UTF-8";
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing file, is printed and the charset chosen so far is
            // returned.
            e.printStackTrace();
        } finally {
            if (bin != null) {
                try {
                    bin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return charset;
    }

    /**
     * Returns the column width of the first merged region that contains the cell, or 0 when none
     * does; for a region covering columns 1 to 3 and rows 1 to 2, any cell in it gives 3.
     */
    private static int getMergerCellRegionCol(HSSFSheet sheet, int row, int column)
            throws IOException {
        int result = 0;
        int sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            CellRangeAddressBase range = sheet.getMergedRegion(i);
            int firstColumn = range.getFirstColumn();
            int lastColumn = range.getLastColumn();

            int firstRow = range.getFirstRow();
            int lastRow = range.getLastRow();

            if (row >= firstRow && row <= lastRow) {
                if (column >= firstColumn && column <= lastColumn) {
                    result = lastColumn - firstColumn + 1;
                    break;
                }
            }

        }

        return result;
    }

    /**
     * Same search as getMergerCellRegionCol but returns the row height of the region, with 1 when
     * the cell is not merged; the region above gives 2.
     */
    private static int getMergerCellRegionRow(HSSFSheet sheet, int row, int column)
            throws IOException {
        int result = 1;
        int sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            CellRangeAddressBase range = sheet.getMergedRegion(i);
            int firstColumn = range.getFirstColumn();
            int lastColumn = range.getLastColumn();

            int firstRow = range.getFirstRow();
            int lastRow = range.getLastRow();

            if (row >= firstRow && row <= lastRow) {
                if (column >= firstColumn && column <= lastColumn) {
                    result = lastRow - firstRow + 1;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 解析doc文件
     */
    private void readDoc(String filePath) {
        // Walks the document's paragraphs once: ordinary paragraphs become p elements, and when
        // the first paragraph of a table is reached the whole table is rendered from the iterator
        // and pIndex is moved past all its paragraphs.
        FileInputStream in = null;
        try {
            in = new FileInputStream(filePath);
            // A Word XML file fed to POIFS raises OfficeXmlFileException, which the catch below
            // turns into a readDOCX attempt.
            POIFSFileSystem fs = new POIFSFileSystem(in);
            hwpf = new HWPFDocument(fs);
            range = hwpf.getRange();//得到文档的读取范围
            pictures = hwpf.getPicturesTable().getAllPictures();//Used to get all Pictures.
            tableIterator = new TableIterator(range);
            presentPicture = 0;

            int length = range.numParagraphs();
            for (int pIndex = 0; pIndex < length; pIndex++) {//For each paragraph in range
                Paragraph paragraph = range.getParagraph(pIndex);//Gets the pIndex-th paragraph from the Range.

                if (paragraph.isInTable()) {
                    // When the iterator has no table left, this table paragraph produces no output
                    // and the loop simply moves on.
                    if (tableIterator.hasNext()) {
                        Table table = tableIterator.next();
                        stringBuilder.append("<table style=\"border-collapse:collapse\" border=1" + " bordercolor=\"black\">");
                        int rows = table.numRows();//Gets the number of rows.

                        for (int rowIndex = 0; rowIndex < rows; rowIndex++) { //For each row in table
                            stringBuilder.append("<tr>");
                            TableRow row = table.getRow(rowIndex);//Gets the rowIndex-th row from the table.
                            int numCols = row.numCells();//Gets the number of columns.
                            int numParagraphsTable = row.numParagraphs();

                            // pIndex is advanced at the end of each row, so each row starts
                            // reading from the first paragraph not yet consumed.
                            int beginParagraphIndex = pIndex;

                            int rowParagraphIndex = 0;
                            for (int c = 0; c < numCols; c++) {
                                stringBuilder.append("<td>");
                                Range cell = row.getCell(c);
                                // A cell's paragraphs are taken as the next numParagraphs()
                                // paragraphs of the range; for a row starting at paragraph 10 with
                                // cells of 2 and 1 paragraphs, cell 0 reads 10 and 11 and cell 1
                                // reads 12.
                                int endParagraphIndex = beginParagraphIndex + cell.numParagraphs();
                                rowParagraphIndex += cell.numParagraphs();

                                int p ;
                                for (p = beginParagraphIndex; p < endParagraphIndex;  p++) {
                                    Paragraph p1 = range.getParagraph(p);
                                    stringBuilder.append("<p>");
                                    writeParagraphContent(p1);
                                    stringBuilder.append("</p>");

                                    ++beginParagraphIndex;

                                }

                                stringBuilder.append("</td>");
                            }
                            // pIndex now points at the first paragraph after the last cell of this
                            // row.
                            pIndex = beginParagraphIndex;

                            // 跳过该行中未被单元格读取的段落
                            int end = pIndex + numParagraphsTable;
                            // Advances pIndex once for each of the row's paragraphs that no cell
                            // read, that is numParagraphsTable minus rowParagraphIndex times; a
                            // row of 3 paragraphs whose cells hold 2 moves on by 1 more.
                            for (int k = pIndex + rowParagraphIndex; k < end; ++k) {
                                ++pIndex;
                            }

                            stringBuilder.append("</tr>");
                        }

                        stringBuilder.append("</table>");
                        // pIndex points at the first paragraph after the table. Step back so the
                        // outer loop's increment lands on it.
                        pIndex--;
                    }
                } else {
                    stringBuilder.append("<p>");
                    writeParagraphContent(paragraph);
                    stringBuilder.append("</p>");
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OfficeXmlFileException e) {
            // The file is XML-based, so it is parsed again as a Word XML package unless it was
            // already declared as one, which stops the two readers calling each other without end.
            Log.e("", "use docx---->" + e.getMessage());
            if (docmentType != DocmentType.TYPE_DOCX) {
                readDOCX();
            }
        } finally {
            // The stream is closed only after any fallback parse has finished, since readDOCX
            // opens the file separately through filePath.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据路径获取不带扩展名的文件名
     */
    public String getFileName(String fileName) {
        // Returns the text between the last '/' and the last '.', for example "report" for
        // "/sd/a/report.doc", or null when either character is missing; substring throws when the
        // last dot comes before the last slash.
        String fileName_ = null;
        int jsgj = fileName.lastIndexOf("/");
        int jsdz = fileName.lastIndexOf(".");
        if (jsgj != -1 && jsdz != -1) {
            fileName_ = fileName.substring(jsgj + 1, jsdz);
        }
        return fileName_;
    }

    /**
     * Each call points picturePath at a new file whose name starts with the current time in milliseconds,
     * under the "doc" folder of the external cache. mkdir creates only that last folder, so the
     * cache directory must already exist.
     */
    public void makePictureFile() {
        try {
            File file = new File(context.getExternalCacheDir() + "/" + "doc");
            if (!file.exists())
                file.mkdir();
            // createTempFile puts a random part between the time prefix and ".jpg" and creates the
            // file, so two pictures written in the same millisecond still get separate names.
            // Every picture gets the .jpg suffix whatever its real format.
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", file);
            if (!file.exists()) {
                file.createNewFile();
            }
            picturePath = file.getAbsolutePath();
        } catch (IOException e) {
            // On failure picturePath keeps its previous value, which is null before the first
            // success.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, giving each execution a fresh builder that
        // all readers append to.
        stringBuilder = new StringBuilder("");
    }

    /**
     * Streams word/document.xml and emits HTML as tags arrive. The bold, underline and italic
     * flags set by property tags are used and cleared at the next t text tag, and the colour,
     * centre and right-align wrappers opened when their tags appear are closed right after that
     * same text.
     */
    public void readDOCX() {
        presentPicture = 0;
        boolean isTable = false;
        // Pictures are matched by position: the nth pic element loads word/media/image n, trying
        // the jpeg, png, gif and wmf suffixes in that order.
        int imageNum = 1;
        boolean isI = false;
        boolean isU = false;
        boolean isB = false;
        boolean isColor = false;
        boolean isCenter = false;
        boolean isRight = false;

        ZipFile docxFile = null;
        try {
            docxFile = new ZipFile(new File(filePath));
            // Only the main document part is read, so headers, footers and notes are not part of
            // the output.
            InputStream inputStream = docxFile.getInputStream(docxFile.getEntry("word/document.xml"));

            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(inputStream, "utf-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG: {
                        String tag = xmlParser.getName();
                        // Tags are matched by name, ignoring case; a run start needs no output
                        // because its formatting arrives through child tags.
                        if (tag.equalsIgnoreCase("r")) {

                        } else if (tag.equalsIgnoreCase("u")) {
                            isU = true;

                        } else if (tag.equalsIgnoreCase("jc")) {
                            // Takes the first attribute as the alignment value; values other than
                            // center and right add no wrapper.
                            String val = xmlParser.getAttributeValue(0);
                            if (val.equals("center")) {
                                stringBuilder.append("<center>");
                                isCenter = true;
                            }
                            if (val.equals("right")) {
                                stringBuilder.append("<div align=\"right\">");
                                isRight = true;
                            }
                        } else if (tag.equalsIgnoreCase("color")) {
                            String color = xmlParser.getAttributeValue(0);
                            // The attribute is escaped and written into the CSS as it is, without
                            // adding a leading '#'.
                            stringBuilder.append("<span style=\"color:" + escapeHtml(color) + ";\">");
                            isColor = true;
                        } else if (tag.equalsIgnoreCase("tbl")) {
                            stringBuilder.append("<table style=\"border-collapse:collapse\" border=1" + " bordercolor=\"black\">");
                            // isTable only stops paragraphs from adding p tags inside tables; it
                            // is a flag, not a depth count, so any closing tbl clears it.
                            isTable = true;
                        } else if (tag.equalsIgnoreCase("tr")) {
                            stringBuilder.append("<tr>");
                        } else if (tag.equalsIgnoreCase("tc")) {
                            stringBuilder.append("<td>");
                        } else if (tag.equalsIgnoreCase("pic")) {
                            String image = "word/media/image" + imageNum + ".jpeg";
                            String image1 = "word/media/image" + imageNum + ".png";
                            String image2 = "word/media/image" + imageNum + ".gif";
                            String image3 = "word/media/image" + imageNum + ".wmf";
                            ZipArchiveEntry imageE = docxFile.getEntry(image);
                            if (imageE == null) {
                                imageE = docxFile.getEntry(image1);
                            }
                            if (imageE == null) {
                                imageE = docxFile.getEntry(image2);
                            }

                            if (imageE == null) {
                                imageE = docxFile.getEntry(image3);
                            }

                            // When none of the four names exists no img is written, but imageNum
                            // still advances so later pictures keep their positions.
                            if (imageE != null) {
                                InputStream imageStream = docxFile.getInputStream(imageE);

                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] imageBuffer = new byte[1000];

                                int imageLen = 0;

                                while ((imageLen = imageStream.read(imageBuffer)) != -1) {
                                    output.write(imageBuffer, 0, imageLen);
                                }

                                imageStream.close();
                                output.close();

                                byte[] byteArray = output.toByteArray();
                                // Concatenating the array logs its identity string, not the image
                                // bytes.
                                Log.i("byteArray", byteArray + "");

                                imageStream.close();
                                output.close();

                                writeDOCXPicture(byteArray);
                            }

                            imageNum++;
                        } else if (tag.equalsIgnoreCase("b")) {
                            isB = true;
                        } else if (tag.equalsIgnoreCase("p")) {
                            if (!isTable) {
                                stringBuilder.append("<p>");
                            }
                        } else if (tag.equalsIgnoreCase("i")) {
                            isI = true;
                        } else if (tag.equalsIgnoreCase("t")) {
                            // Opening order is b, u, i and the closing below is i, u, b, so the
                            // three tags nest properly around the text.
                            if (isB) {
                                stringBuilder.append("<b>");
                            }

                            if (isU) {
                                stringBuilder.append("<u>");
                            }

                            if (isI) {
                                stringBuilder.append("<i>");
                            }

                            // nextText leaves the parser on the end tag of t, so the next() at the
                            // bottom of the loop moves past it instead of seeing the text again.
                            String s = xmlParser.nextText();

                            stringBuilder.append(escapeHtml(s));

                            if (isI) {
                                stringBuilder.append("</i>");
                                isI = false;
                            }

                            if (isU) {
                                stringBuilder.append("</u>");
                                isU = false;
                            }

                            if (isB) {
                                stringBuilder.append("</b>");
                                isB = false;
                            }

                            // These wrappers close after the first text that follows their tag; in
                            // a centred paragraph with two text runs only the first run's text
                            // sits inside center.
                            if (isColor) {
                                stringBuilder.append("</span>");
                                isColor = false;
                            }

                            if (isCenter) {
                                stringBuilder.append("</center>");
                                isCenter = false;
                            }

                            if (isRight) {
                                stringBuilder.append("</div>");
                                isRight = false;
                            }
                        }


                        break;
                    }

                    case XmlPullParser.END_TAG: {
                        String tag = xmlParser.getName();
                        // End tags close table structure and paragraphs; a closing tbl also
                        // re-enables p output for later paragraphs.
                        if (tag.equalsIgnoreCase("tbl")) {
                            stringBuilder.append("</table>");
                            isTable = false;
                        }

                        if (tag.equalsIgnoreCase("tr")) {
                            stringBuilder.append("</tr>");
                        }

                        if (tag.equalsIgnoreCase("tc")) {
                            stringBuilder.append("</td>");
                        }

                        if (tag.equalsIgnoreCase("p")) {
                            if (!isTable) {
                                stringBuilder.append("</p>");
                            }
                        }

                        if (tag.equalsIgnoreCase("r")) {

                        }
                        break;
                    }

                }
                evtType = xmlParser.next();
            }


        } catch (ZipException e) {
            e.printStackTrace();
            //如果docx无法解析encrypt,则再尝试doc
            if (docmentType != DocmentType.TYPE_DOC) {
                readDoc(filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (OfficeXmlFileException e) {
            e.printStackTrace();
        } finally {
            // closeQuietly accepts null and ignores close errors, so this is safe when the zip
            // failed to open.
            ZipFile.closeQuietly(docxFile);
        }
    }

    /**
     * Detection uses the parameter path while the file is opened from the filePath field;
     * doInBackground passes the same value for both.
     */
    public void readTXT(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            File file = new File(this.filePath);
            charSet = CharsetDetector.detect(filePath);
            Log.e("--->", "---readTXT------->charset = " + charSet);
            // Any detected charset that starts with "utf", other than UTF-16, is read as UTF-8.
            if (charSet.toLowerCase().startsWith("utf") && !charSet.toLowerCase().startsWith("utf-16")) {
                charSet = "UTF-8";
            }
            fileInputStream = new FileInputStream(file);
            // readLine strips the line ending, so each line is escaped and followed by a "</br>"
            // tag instead; an empty file adds nothing.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, charSet), 8192);
            String lineTxt = null;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                stringBuilder.append(escapeHtml(lineTxt));
                stringBuilder.append("</br>");
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes an Excel-style HTML head, then one table per sheet with one tr per existing row and
     * one td per non-blank cell, each carrying its colours, weight, alignment, width and merge
     * spans.
     */
    public void readXLS() throws Exception {
        stringBuilder.append("<html xmlns:o='urn:schemas-microsoft-com:office:office' xmlns:x='urn:schemas-microsoft-com:office:excel' xmlns='http://www.w3.org/TR/REC-html40'>");
        stringBuilder.append("<head><meta http-equiv=Content-Type content='text/html; charset=utf-8'>" +
                "<meta name=ProgId content=Excel.Sheet>");
        String filePath = this.filePath;

        try {
            HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(filePath));
            // 循环工作表
            for (int sTableCount = 0; sTableCount < workbook.getNumberOfSheets(); sTableCount++) {
                HSSFSheet sSheet = workbook.getSheetAt(sTableCount);
                String sTableName = workbook.getSheetName(sTableCount);
                if (workbook.getSheetName(sTableCount) == null) {

                } else {
                    sSheet = workbook.getSheetAt(sTableCount);
                }
                if (null == sSheet) {
                    continue;
                }
                // Rows run from the first to the last row number inclusive; missing rows in
                // between add no tr.
                int sRowCount = sSheet.getFirstRowNum();
                int lastRowCount = sSheet.getLastRowNum();
                // 编写表
                stringBuilder.append("<table width=\"100%\" style=\"border:1px solid #000;border-width:1px 0 0 1px;margin:2px 0 2px 0;border-collapse:collapse;\">");

                while (sRowCount <= lastRowCount) {

                    // 循环行
                    if (sSheet.getRow(sRowCount) == null) {
                    } else {
                        HSSFRow sRow = sSheet.getRow(sRowCount);
                        int sCellCount = sRow.getFirstCellNum();
                        // getLastCellNum is one past the last cell index, so the loop below also
                        // asks for that extra index; getCell returns null there and no td is
                        // added.
                        int cellCount = sRow.getLastCellNum();

                        // Row height is in twips, so a default height of 255 gives 16.
                        int height = (int) (sRow.getHeight() / 15.625);
                        // 编写某行
                        stringBuilder.append("<tr height=\"" + height + "\" style=\"border:1px solid #000;border-width:0 1px 1px 0;margin:2px 0 2px 0;\">");

                        // 循环列
                        while (sCellCount <= cellCount) {

                            HSSFCell sCell = sRow.getCell((short) sCellCount);
                            if (sCell == null || sCell.getCellType() == CellType.BLANK.getCode()) {
                            } else {
                                StringBuffer sStyle = new StringBuffer("");

                                // 处理单元格样式
                                // 编写某列
                                sStyle.append("<td" + " style=\""
                                        + "border:1px solid #000; " + "border-width:0 1px 1px 0;margin:2px 0 2px 0; ");
                                // 设置背景颜色

                                HSSFCellStyle cellStyle = sCell.getCellStyle();
                                // The workbook palette turns the style's short colour indexes into
                                // RGB triplets for convertToStardColor.
                                HSSFPalette palette = workbook.getCustomPalette();


                                // The fill foreground colour is the colour a solid cell fill
                                // shows, so it is used as the HTML background.
                                HSSFColor backgroundColor = palette.getColor(cellStyle.getFillForegroundColor());//获取背景色
                                HSSFColor fontColor = palette.getColor(cellStyle.getFont(workbook).getColor());//字体颜色
                                String sBackGroundColor = convertToStardColor(backgroundColor);//背景颜色
                                short fontWeight = (short) (cellStyle.getFont(workbook).getBold() ? 700 : 400);//字体加粗 (POI 3.17 has getBold(); 700/400 were its BOLDWEIGHT_BOLD/NORMAL)
                                int fontSize = cellStyle.getFont(workbook).getFontHeight() / 2;//字体大小
                                String sFontColor = convertToStardColor(fontColor);

                                // A null result means the automatic colour and an empty one means
                                // no palette entry; neither adds CSS.
                                if (sBackGroundColor != null && !"".equals(sBackGroundColor.trim())) {
                                    sStyle.append(" background-color:" + sBackGroundColor + "; ");
                                }
                                if (sFontColor != null && !"".equals(sFontColor.trim())) {
                                    sStyle.append(" color:" + sFontColor + "; ");
                                }
                                // 700 and 400 are the CSS weights for bold and normal.
                                sStyle.append(" font-weight:" + fontWeight + "; ");

                                // 编写某列的样式
                                stringBuilder.append(sStyle + "\"");


                                // For example a column width of 2048 gives 57.
                                int width = (int) (sSheet.getColumnWidth((short) sCellCount) / 35.7);  //getColumnWidth() 返回的是指定列的宽度，除以35.7换算为px
                                // Unmerged cells get colspan 0 and rowspan 1; each non-blank cell
                                // inside a merged region gets the full width and height of that
                                // region.
                                int colspan = getMergerCellRegionCol(sSheet, sRowCount, (short) sCellCount);
                                int rowspan = getMergerCellRegionRow(sSheet, sRowCount, (short) sCellCount);

                                //单元格居中方式
                                String horizontalAlign = convertAlignToHtml(cellStyle.getAlignment());
                                String verticalAlign = convertVerticalAlignToHtml(cellStyle.getVerticalAlignment());

                                //设置单元格的宽度
                                stringBuilder.append(" align=\"" + horizontalAlign + "\" valign=\"" + verticalAlign + "\" width=\"" + width + "\" ");
                                //设置单元格横向和纵向合并的单元格数。
                                stringBuilder.append(" colspan=\"" + colspan + "\" rowspan=\"" + rowspan + "\"");
                                // 编写前置标签
                                stringBuilder.append(">" + escapeHtml(getCellValue(sCell)) + "</td>");
                            }
                            sCellCount=sCellCount+1;
                        }
                        // 编写结束行
                        stringBuilder.append("</tr>");
                    }
                    sRowCount=sRowCount+1;
                }

            }
        } catch (FileNotFoundException e) {
            // Errors are rethrown as plain Exceptions naming the path; doInBackground prints them
            // and still returns whatever HTML was already built.
            throw new Exception("文件" + filePath + " 没有找到!");
        } catch (IOException e) {
            throw new Exception("文件" + filePath + " 处理错误(" + e.getMessage() + ")!");
        }

    }

    public void writeDOCXPicture(byte[] imageData) {
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length);

        // Each picture gets its own file; the img tag below is only appended when writing
        // succeeds.
        makePictureFile();

        // The count is shared with readDoc but does not choose DOCX pictures, which readDOCX picks
        // by imageNum.
        presentPicture += 1;
        File file = new File(picturePath);
        FileOutputStream op = null;
        try {
            op = new FileOutputStream(file);
            op.write(imageData);
            op.close();
        } catch (Exception e) {
            System.out.println("outputPicture Exception");
            return;
        } finally {
            if (op != null) {
                try {
                    op.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String picLink = "<img src=\"file://" + picturePath + "\"";
        picLink += ">";
        try {
            stringBuilder.append(picLink);
        } catch (Exception e) {
            System.out.println("output Exception");
        }
    }

    /**
     * Runs whose picture offset is 0 or at least 1000 are treated as picture places and take the
     * next unused picture while any remain; for example with 3 pictures of which 1 is used, such a
     * run writes the second. All other runs become text, and runs containing HYPERLINK are emptied
     * so the link field code does not show.
     */
    public void writeParagraphContent(Paragraph paragraph) {
        // 一个Paragraph中包含多个CharacterRun
        int numCharacter = paragraph.numCharacterRuns();//Gets the number of character runs in this paragraph.
        for (int j = 0; j < numCharacter; j++) {// 遍历paragraph中的每一个characterRun
            CharacterRun characterRun = paragraph.getCharacterRun(j);// 获得对应的编号为j的characterRun
            if (characterRun.getPicOffset() == 0 || characterRun.getPicOffset() >= 1000) {
                if (presentPicture < pictures.size())
                    writePicture();
            } else {
                try {
                    String s = characterRun.text();
                    if (s.contains("HYPERLINK")) {//如果插入了超链接，最后会在characterRun下面附一个链接地址的HYPERLINK
                        s = "";
                    }

                    // A paragraph with a single run of two or more characters is written without
                    // formatting; every other text run is wrapped in a font colour and optional
                    // bold and italic tags.
                    if (s.length() >= 2 && numCharacter < 2) {
                        stringBuilder.append(escapeHtml(s));
                    } else {
                        int size = characterRun.getFontSize();     //获得字体大小
                        int color = characterRun.getColor();       //获得字体颜色码
                        int tagSize = decideSize(size); //把字体大小转为html的tagSize
                        String sColor = decideColor(color);       //把颜色码转为十六进制颜色值

                        String fontLink = "<font color=\"" + sColor + "\">";
                        stringBuilder.append(fontLink);

                        if (characterRun.isBold()) {
                            stringBuilder.append("<b>");
                        }
                        if (characterRun.isItalic()) {
                            stringBuilder.append("<i>");
                        }

                        stringBuilder.append(escapeHtml(s));
                        if (characterRun.isBold()) {
                            stringBuilder.append("</b>");
                        }
                        if (characterRun.isItalic()) {
                            stringBuilder.append("</i>");
                        }
                        stringBuilder.append("</font>");
                    }
                } catch (Exception e) {
                    System.out.println("Write File Exception");
                }
            }
        }
    }

    /**
     * Takes pictures[presentPicture]; writeParagraphContent checks that this index is below the
     * list size before calling.
     */
    public void writePicture() {
        byte[] imageData = pictures.get(presentPicture).getContent();
        makePictureFile();
        presentPicture += 1;
        File file = new File(picturePath);
        FileOutputStream op = null;
        try {
            op = new FileOutputStream(file);
            op.write(imageData);
            op.close();
        } catch (Exception e) {
            // The file was already created by makePictureFile, so the img tag below is still
            // appended when the write fails.
            e.printStackTrace();
            System.out.println("outputPicture Exception");
        } finally {
            if (op != null) {
                try {
                    op.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String picLink = "<img src=\"file://" + picturePath + "\"";
        picLink += ">";
        try {
            stringBuilder.append(picLink);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("output Exception");
        }
    }


    @Override
    protected String doInBackground(String... strings) {
        // Only the first argument, the file path, is used; it is kept in the field because
        // readDOCX and readXLS read it from there.
        filePath = strings[0];
        // There is no default branch, so a type with no case here returns an empty string.
        switch (docmentType) {
            case TYPE_TXT:
                readTXT(filePath);
                break;
            case TYPE_DOC:
                readDoc(filePath);
                break;
            case TYPE_DOCX:
                readDOCX();
                break;
            case TYPE_XLS:
            case TYPE_XLSX:
                try {
                    readXLS();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onPostExecute(String aBoolean) {
        super.onPostExecute(aBoolean);
        // The builder is not changed after doInBackground returns, so this passes the same HTML as
        // the result parameter; it runs on the UI thread.
        readDocmentListener.readDOC(stringBuilder.toString(), charSet);
    }

    /**
     * Maps a run's colour index from 0 to 16 through a fixed table, for example 6 to "#FF0000";
     * any other index stays "#000000".
     */
    private String decideColor(int colorIndex) {
        String needcolor = "#000000";
        switch (colorIndex) {
            case 0:
                needcolor = "#000000";
                break;
            case 1:
                needcolor = "#000000";        //自动的是黑色的
                break;
            case 2:
                needcolor = "#0000FF";
                break;
            case 3:
                needcolor = "#00FFFF";
                break;
            case 4:
                needcolor = "#00FF00";
                break;
            case 5:
                needcolor = "#FF00FF";
                break;
            case 6:
                needcolor = "#FF0000";
                break;
            case 7:
                needcolor = "#FFFF00";
                break;
            case 8:
                needcolor = "#FFFFFF";
                break;
            case 9:
                needcolor = "#CCCCCC";
                break;
            case 10:
                needcolor = "#008B8B";
                break;
            case 11:
                needcolor = "#006400";
                break;
            case 12:
                needcolor = "#080808";
                break;
            case 13:
                needcolor = "#8B0000";
                break;
            case 14:
                needcolor = "#FFCC00";
                break;
            case 15:
                needcolor = "#A9A9A9";
                break;
            case 16:
                needcolor = "#C0C0C0";
                break;
        }
        return needcolor;
    }

    /**
     * Buckets a run's font size into the HTML size scale 1 to 7, for example 24 to 5 and 40 or
     * more to 7; zero or negative sizes return 3.
     */
    public int decideSize(int size) {
        if (size >= 1 && size <= 8) {
            return 1;
        } else if (size >= 9 && size <= 11) {
            return 2;
        } else if (size >= 12 && size <= 14) {
            return 3;
        } else if (size >= 15 && size <= 19) {
            return 4;
        } else if (size >= 20 && size <= 29) {
            return 5;
        } else if (size >= 30 && size <= 39) {
            return 6;
        } else if (size >= 40) {
            return 7;
        }
        return 3; //默认
    }
}
