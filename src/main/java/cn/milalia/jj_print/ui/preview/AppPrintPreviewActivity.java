package cn.milalia.jj_print.ui.preview;

import cn.milalia.jj_print.base.ContainerActivity;
import cn.milalia.jj_print.otherClass.PrintAnnotate;

/**
 * 图片预览页
 */
@PrintAnnotate
public class AppPrintPreviewActivity extends ContainerActivity {

}
