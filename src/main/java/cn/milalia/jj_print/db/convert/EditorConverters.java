/*
 * Converts editor data to and from storable values: bitmaps become hex strings, dates become epoch
 * milliseconds, and lists of text and image items become org.json arrays. The edit-text settings
 * are written as a one-element array. Each writer has a matching reader that expects the same keys
 * and the same integer codes for alignment and line spacing, so a key or code changed in one
 * method of a pair must change in the other. Nested beans (the pop bean, the string list and the
 * border bean) go through fastjson instead. Writers catch errors item by item, while readers stop
 * at the first failing item and return what they already parsed.
 */
package cn.milalia.jj_print.db.convert;

import android.graphics.Bitmap;
import android.graphics.Paint;

import cn.milalia.jj_print.bean.LabelBorderBean;
import cn.milalia.jj_print.bean.PopoBean;
import cn.milalia.jj_print.db.entity.editorParams.EditTextParams;
import cn.milalia.jj_print.db.entity.editorParams.ImageParams;
import cn.milalia.jj_print.db.entity.editorParams.TextParams;

import com.alibaba.fastjson.JSON;
import com.ixvodor.rotation_view.RotationViewBase;
import com.ixvodor.rotation_view.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditorConverters {
    //region 把从bitmap(图片)转成16进制字符串 和 16进制字符串转成bitmap
    public Bitmap HexStringToBitmap(String hexstring)
    {
        // A null or empty string decodes to null, and BitmapToHexString turns a null bitmap into
        // "", so a missing image survives a round trip as null.
        if(hexstring==null || hexstring.isEmpty())
        {
            return null;
        }
        Bitmap bitmap = BitmapHelper.HexString2Bitmap(hexstring);
        return bitmap;
    }
    public String BitmapToHexString(Bitmap bitmap)
    {
        if(bitmap==null)
        {
            return "";
        }
        String hexstring = BitmapHelper.Bitmap2HexString(bitmap);
        return hexstring;
    }
    //endregion

    //region 把Date转成Long和Long转成Date
    public Long DateToLong(Date value) {
        // Null maps to null in both directions, so a missing date stays missing instead of turning
        // into 0 milliseconds or the epoch.
        return value == null ? null : value.getTime();
    }
    public Date LongToDate(Long value) {
        return value == null ? null : new Date(value);
    }
    //endregion

    //region 把TextParamsList转成Json字符串 和 Json字符串转成TextParamsList
    public String TextParamsListToJson(List<TextParams> textParamsList)
    {
        // A null or empty list is written as "" rather than "[]", and JsonToTextParamsList reads
        // "" back as null, not as an empty list.
        if(textParamsList==null || textParamsList.size()<=0)
        {
            return "";
        }
        JSONArray jsonArrayTextParams = new JSONArray();

        for(TextParams params:textParamsList)
        {
            // The try covers one item only. An item that throws while it is written, for instance
            // because a null alignment or spacing reaches a switch, is left out, and the other
            // items are still written.
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("centerX", params.getCenterX());
                jsonObject.put("centerY", params.getCenterY());
                jsonObject.put("width", params.getWidth());
                jsonObject.put("height", params.getHeight());
                jsonObject.put("degree", params.getDegree());
                jsonObject.put("text", params.getText());
                jsonObject.put("fontName", params.getFontName());
                jsonObject.put("fontSize", params.getFontSize());
                jsonObject.put("isBold", params.isBold());
                jsonObject.put("isItalic", params.isItalic());
                jsonObject.put("isUnderLine", params.isUnderLine());
                jsonObject.put("showZ", params.getShowZ());

                // Alignment is stored as an integer code: CENTER is 1, RIGHT is 2, and LEFT or any
                // other value is 0. JsonToTextParamsList maps the same codes back, so RIGHT writes
                // 2 and 2 reads back as RIGHT.
                int textAlign = 0;
                switch(params.getAlign())
                {
                    case CENTER:
                        textAlign = 1;
                        break;
                    case RIGHT:
                        textAlign = 2;
                        break;
                    default:
                        textAlign = 0;
                        break;
                }
                jsonObject.put("align", textAlign);

                // The line spacing codes run from 0 for 30% up to 4 for 200%. The reader turns any
                // code outside 1 to 4 into 30%, which matches the default here.
                int textLineSpacing = 0;
                switch(params.getLineSpacing())
                {
                    case LineSpacing30_Percent:
                        textLineSpacing = 0;
                        break;
                    case LineSpacing50_Percent:
                        textLineSpacing = 1;
                        break;
                    case LineSpacing100_Percent:
                        textLineSpacing = 2;
                        break;
                    case LineSpacing150_Percent:
                        textLineSpacing = 3;
                        break;
                    case LineSpacing200_Percent:
                        textLineSpacing = 4;
                        break;
                    default:
                        textLineSpacing = 0;
                        break;
                }
                jsonObject.put("lineSpacing", textLineSpacing);
                // fastjson turns the pop bean and the string list into strings, so each sits in
                // the object as JSON text inside a string value and must be parsed a second time
                // when read.
                jsonObject.put("popBean", JSON.toJSONString(params.getPopBean()));
                jsonObject.put("stringList", JSON.toJSONString(params.getStringList()));
                jsonObject.put("flip", params.getFlip());

                jsonArrayTextParams.put(jsonObject);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        String jsonsStrings = jsonArrayTextParams.toString();
        return jsonsStrings;
    }
    public List<TextParams> JsonToTextParamsList(String jsonString)
    {
        // Null or empty input gives null, not an empty list.
        if(jsonString==null || jsonString.isEmpty())
        {
            return null;
        }
        List<TextParams> paramsList = new ArrayList<TextParams>();
        // One try wraps the whole loop. The first item that lacks a required key or holds a wrong
        // type throws and stops parsing, and the items read so far are returned. For example, if
        // item 3 of 5 lacks "fontName", only the first two come back.
        try {
            JSONArray jsonArrayTextParams = new JSONArray(jsonString);
            for (int i = 0; i < jsonArrayTextParams.length(); i++) {
                TextParams params = new TextParams();
                JSONObject jObject = jsonArrayTextParams.getJSONObject(i);
                // Numbers are read as doubles and narrowed to float, matching the float getters
                // that TextParamsListToJson writes.
                params.setCenterX((float) jObject.getDouble("centerX"));
                params.setCenterY((float) jObject.getDouble("centerY"));
                params.setWidth((float) jObject.getDouble("width"));
                params.setHeight((float) jObject.getDouble("height"));
                params.setDegree((float) jObject.getDouble("degree"));
                params.setText(jObject.getString("text"));
                params.setFontName(jObject.getString("fontName"));
                params.setFontSize((float) jObject.getDouble("fontSize"));
                params.setBold(jObject.getBoolean("isBold"));
                params.setItalic(jObject.getBoolean("isItalic"));
                params.setUnderLine(jObject.getBoolean("isUnderLine"));
                params.setShowZ((float) jObject.getDouble("showZ"));

                // The codes are the ones TextParamsListToJson writes; an unknown code falls back
                // to LEFT.
                int textAlign = jObject.getInt("align");
                Paint.Align align = Paint.Align.LEFT;
                switch(textAlign)
                {
                    case 1:
                        align = Paint.Align.CENTER;
                        break;

                    case 2:
                        align = Paint.Align.RIGHT;
                        break;

                    default:
                        align = Paint.Align.LEFT;
                        break;
                }
                params.setAlign(align);

                // Unknown spacing codes fall back to 30%, the same value that code 0 gives.
                int textLineSpacing = jObject.getInt("lineSpacing");
                RotationViewBase.TextLineSpacingEnum lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
                switch(textLineSpacing)
                {
                    case 1:
                        lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing50_Percent;
                        break;
                    case 2:
                        lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing100_Percent;
                        break;
                    case 3:
                        lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing150_Percent;
                        break;
                    case 4:
                        lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing200_Percent;
                        break;
                    default:
                        lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
                        break;
                }
                params.setLineSpacing(lineSpacing);
                // popBean, stringList and flip are checked with has(), so items without them still
                // parse, and those fields keep whatever a new TextParams holds.
                if(jObject.has("popBean"))
                    params.setPopBean(JSON.parseObject(jObject.getString("popBean"), PopoBean.PopoBeanBean.class));
                if(jObject.has("stringList"))
                {
                    com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(jObject.getString("stringList"));
                    // The string list is copied into a String array sized to the parsed array only
                    // when fastjson returns an array; otherwise it is left unset.
                    if(jsonArray != null){
                        String[] dataList = new String[jsonArray.size()];
                        jsonArray.toArray(dataList);
                        params.setStringList(dataList);
                    }
                }
                if(jObject.has("flip"))
                {
                    params.setFlip(jObject.getInt("flip"));
                }

                paramsList.add(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramsList;
    }
    //endregion

    //region 把ImageParamsList转成Json字符串 和 Json字符串转成ImageParamsList
    public String ImageParamsListToJson(List<ImageParams> imageParamsList)
    {
        // As with text items, an empty or null list is written as "", and JsonToImageParamsList
        // reads that back as null.
        if(imageParamsList==null || imageParamsList.size()<=0)
        {
            return "";
        }
        JSONArray jsonArrayImageParams = new JSONArray();
        for(ImageParams params:imageParamsList)
        {
            // Errors are caught item by item, so an item that fails is dropped and the rest are
            // still written.
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("centerX", params.getCenterX());
                jsonObject.put("centerY", params.getCenterY());
                jsonObject.put("width", params.getWidth());
                jsonObject.put("height", params.getHeight());
                jsonObject.put("degree", params.getDegree());
                // The image can be kept as inline hex data, as a path, or both; the reader treats
                // both keys as optional.
                jsonObject.put("imageHexString", params.getImageHexString());
                jsonObject.put("imagePathString", params.getImagePathString());
                jsonObject.put("brightnessValue", params.getBrightnessValue());
                jsonObject.put("contrastValue", params.getContrastValue());
                jsonObject.put("showZ", params.getShowZ());
                jsonObject.put("pasterImage", params.getPasterImage());
                jsonObject.put("pasterPath", params.getPasterPath());
                jsonObject.put("flip", params.getFlip());

                jsonArrayImageParams.put(jsonObject);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        String jsonsStrings = jsonArrayImageParams.toString();
        return jsonsStrings;
    }
    public List<ImageParams> JsonToImageParamsList(String jsonString)
    {
        // Null or empty input gives null rather than an empty list.
        if(jsonString==null || jsonString.isEmpty())
        {
            return null;
        }
        List<ImageParams> paramsList = new ArrayList<ImageParams>();
        // Every key before pasterImage, except imageHexString and imagePathString, is required. A
        // missing one ends parsing, and the items already read are returned.
        try {
            JSONArray jsonArrayImageParams = new JSONArray(jsonString);
            for (int i = 0; i < jsonArrayImageParams.length(); i++) {
                ImageParams params = new ImageParams();
                JSONObject jObject = jsonArrayImageParams.getJSONObject(i);
                params.setCenterX((float) jObject.getDouble("centerX"));
                params.setCenterY((float) jObject.getDouble("centerY"));
                params.setWidth((float) jObject.getDouble("width"));
                params.setHeight((float) jObject.getDouble("height"));
                params.setDegree((float) jObject.getDouble("degree"));
                params.setImageHexString(jObject.optString("imageHexString", null));
                params.setImagePathString(jObject.optString("imagePathString", null));
                params.setBrightnessValue((float) jObject.getDouble("brightnessValue"));
                params.setContrastValue((float) jObject.getDouble("contrastValue"));
                params.setShowZ((float) jObject.getDouble("showZ"));

                // pasterImage, pasterPath and flip are optional on reading, so items without them
                // still load, and those fields keep the values a new ImageParams holds.
                if(jObject.has("pasterImage"))
                {
                    params.setPasterImage(jObject.getInt("pasterImage"));
                }

                if(jObject.has("pasterPath"))
                {
                    params.setPasterPath(jObject.getString("pasterPath"));
                }

                if(jObject.has("flip"))
                {
                    params.setFlip(jObject.getInt("flip"));
                }

                paramsList.add(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramsList;
    }
    //endregion

    //region 把EditTextParams转成Json字符串 和 Json字符串转成EditTextParams
    public String EditTextParamsToJson(EditTextParams editTextParams)
    {
        // A null settings object is written as "", which JsonToEditTextParams reads back as null.
        if(editTextParams==null)
        {
            return "";
        }
        // The single settings object is wrapped in a one-element array, because
        // JsonToEditTextParams reads index 0 of an array. Only text and style are kept, not
        // position, size, rotation, pop bean, string list or flip.
        JSONArray jsonArrayTextParams = new JSONArray();
        // If anything throws, the array stays empty and "[]" is returned, which the reader also
        // turns into null.
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("text", editTextParams.getText());
            jsonObject.put("fontName", editTextParams.getFontName());
            jsonObject.put("fontSize", editTextParams.getFontSize());
            jsonObject.put("isBold", editTextParams.isBold());
            jsonObject.put("isItalic", editTextParams.isItalic());
            jsonObject.put("isUnderLine", editTextParams.isUnderLine());

            // These are the same alignment codes as in TextParamsListToJson: 0 LEFT, 1 CENTER, 2
            // RIGHT.
            int textAlign = 0;
            switch(editTextParams.getAlign())
            {
                case CENTER:
                    textAlign = 1;
                    break;
                case RIGHT:
                    textAlign = 2;
                    break;
                default:
                    textAlign = 0;
                    break;
            }
            jsonObject.put("align", textAlign);

            // These are the same spacing codes as in TextParamsListToJson, 0 through 4 for 30%
            // through 200%.
            int textLineSpacing = 0;
            switch(editTextParams.getLineSpacing())
            {
                case LineSpacing30_Percent:
                    textLineSpacing = 0;
                    break;
                case LineSpacing50_Percent:
                    textLineSpacing = 1;
                    break;
                case LineSpacing100_Percent:
                    textLineSpacing = 2;
                    break;
                case LineSpacing150_Percent:
                    textLineSpacing = 3;
                    break;
                case LineSpacing200_Percent:
                    textLineSpacing = 4;
                    break;
                default:
                    textLineSpacing = 0;
                    break;
            }
            jsonObject.put("lineSpacing", textLineSpacing);

            jsonArrayTextParams.put(jsonObject);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        String jsonsStrings = jsonArrayTextParams.toString();
        return jsonsStrings;
    }
    public EditTextParams JsonToEditTextParams(String jsonString)
    {
        // The object is created before the checks. Null or empty input, or an empty array, returns
        // null. A failure after parsing has started returns this object, with only the fields set
        // before the failing key.
        EditTextParams params = new EditTextParams();
        if(jsonString==null || jsonString.isEmpty())
        {
            return null;
        }
        try {
            JSONArray jsonArrayTextParams = new JSONArray(jsonString);
            // Only the first element is read; any further elements are ignored.
            if(jsonArrayTextParams.length()<=0)
            {
                return  null;
            }
            JSONObject jObject =jsonArrayTextParams.getJSONObject(0);
            params.setText(jObject.getString("text"));
            params.setFontName(jObject.getString("fontName"));
            params.setFontSize((float)jObject.getDouble("fontSize"));
            params.setBold(jObject.getBoolean("isBold"));
            params.setItalic(jObject.getBoolean("isItalic"));
            params.setUnderLine(jObject.getBoolean("isUnderLine"));

            // Unknown alignment codes decode to LEFT and unknown spacing codes to 30%, mirroring
            // the defaults of the writer.
            int textAlign = jObject.getInt("align");
            Paint.Align align = Paint.Align.LEFT;
            switch(textAlign)
            {
                case 1:
                    align = Paint.Align.CENTER;
                    break;

                case 2:
                    align = Paint.Align.RIGHT;
                    break;

                default:
                    align = Paint.Align.LEFT;
                    break;
            }
            params.setAlign(align);

            int textLineSpacing = jObject.getInt("lineSpacing");
            RotationViewBase.TextLineSpacingEnum lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
            switch(textLineSpacing)
            {
                case 1:
                    lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing50_Percent;
                    break;
                case 2:
                    lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing100_Percent;
                    break;
                case 3:
                    lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing150_Percent;
                    break;
                case 4:
                    lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing200_Percent;
                    break;
                default:
                    lineSpacing = RotationViewBase.TextLineSpacingEnum.LineSpacing30_Percent;
                    break;
            }
            params.setLineSpacing(lineSpacing);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }
    //endregion
    public String getBorderBeanString(LabelBorderBean borderBean){
        // The whole border bean goes through fastjson, so its keys follow the bean's getters
        // rather than a fixed list kept here.
        return JSON.toJSONString(borderBean);
    }
    public LabelBorderBean getBorderBean(String str){
        // This is the reader that matches getBorderBeanString; the string must carry the keys that
        // method wrote.
        return JSON.parseObject(str,LabelBorderBean.class);
    }
}
