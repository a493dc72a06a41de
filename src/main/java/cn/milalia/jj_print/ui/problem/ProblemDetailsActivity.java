/*
 * Shows the problem-details screen: it inflates the layout, binds textDetails through ButterKnife
 * and gives the title bar a back action and the report-details title. The init hooks do nothing
 * here.
 */
package cn.milalia.jj_print.ui.problem;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseAppActivity;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

public class ProblemDetailsActivity extends BaseAppActivity {

    @BindView(R.id.text_details)
    TextView textDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_details);
        // Binding must follow setContentView because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        SimpleTitleBarBuilder.attach(this)
                .setLeftClickAsBack()
                .setTitleText(R.string.title_activity_report_details);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public String setUMengTag() {
        // The simple class name serves as the tag.
        return ProblemDetailsActivity.class.getSimpleName();
    }
}
