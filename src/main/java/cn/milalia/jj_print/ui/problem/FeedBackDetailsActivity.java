/*
 * Shows one feedback entry with its replies. initData reads the entry id from the launching
 * intent, builds a header holding the text, time, image grid and divider, and adds it to the reply
 * ListView before loadData asks the server for the details. On success the response fills the
 * header views, gives the image URLs to ImageAdapter and sets a fresh StringListAdapter over the
 * reply list. A bad or empty response shows the empty state plus a dialog that closes the page,
 * and a request error shows the no-network state. Tapping a grid image opens ShowImageDialog over
 * all images, starting at that index.
 */
package cn.milalia.jj_print.ui.problem;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.company.lib.base.BaseApplication;
import cn.company.lib.base.BaseViewModel;
import cn.company.lib.http.BaseResponse;
import cn.milalia.jj_print.R;
import cn.milalia.jj_print.base.BaseTitleActivity;
import cn.milalia.jj_print.bean.ErrorBookDetailsBean;
import cn.milalia.jj_print.http.repository.HttpRepository;
import cn.milalia.jj_print.http.requestBean.FeedbackRequest;
import cn.milalia.jj_print.utils.DateUtils;
import cn.milalia.jj_print.utils.DensityUtils;
import cn.milalia.jj_print.widget.AppDialogBuilder;
import cn.milalia.jj_print.widget.ExpandLayout;
import cn.milalia.jj_print.widget.ShowImageDialog;
import cn.milalia.jj_print.widget.SimpleTitleBarBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.orhanobut.logger.Logger;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import cn.company.lib.utils.RxUtils;

/**
 * 反馈详情页面
 */
public class FeedBackDetailsActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.content_list)
    ListView contentList;


    /**
     * These header views come from findViewById on the separately inflated header, because
     * ButterKnife.bind(this) only reaches the activity layout.
     */
    TextView textContent;
    TextView textTime;
    GridView layoutGrid;
    private View divider;
    /**
     * Feedback entry id from the intent; 0 means none was passed, and the page closes.
     */
    private int id = 0;
    /**
     * Kept so onItemClick can read the URL list the grid is currently showing.
     */
    private ImageAdapter imageAdapter;

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_details;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void initData() {
        // Binding must run first, since contentList is used below to hold the header.
        ButterKnife.bind(this);
        SimpleTitleBarBuilder.attach(this).setTitleText(R.string.title_activity_feed_back_details).setLeftClickAsBack();

        Intent intent = getIntent();
        if (intent != null) {
            // Bundle.getInt returns 0 when the "id" key is absent, so a launch without an id is
            // caught by the check below.
            id = intent.getExtras().getInt("id");
            if (id == 0) {
                finish();
                return;
            }
            // Inflated without a parent; it joins the list only through addHeaderView below.
            View inflate = LayoutInflater.from(this).inflate(R.layout.header_feed_details, null, false);
            textTime = inflate.findViewById(R.id.text_time);
            textContent = inflate.findViewById(R.id.text_content);
            layoutGrid = inflate.findViewById(R.id.layout_grid);
            divider = inflate.findViewById(R.id.view_divider);
            layoutGrid.setAdapter(imageAdapter = new ImageAdapter());
            layoutGrid.setOnItemClickListener(this);
            // The header is added here, before loadData sets any adapter, which is the order older
            // ListView versions require for header views.
            contentList.addHeaderView(inflate);
            loadData();
        }


    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public BaseViewModel initModel() {
        return null;
    }

    @Override
    public String setUMengTag() {
        return null;
    }


    //加载详情数据
    private void loadData() {
        HttpRepository.getInstance()
                .requestFeedBackDetails(new FeedbackRequest(id))
                .compose(RxUtils.exceptionTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new BaseViewModel<>(BaseApplication.getInstance()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Observer<BaseResponse<ErrorBookDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ErrorBookDetailsBean> response) {
                        // A not-OK status or a null result counts as no data; the dialog's confirm
                        // button then finishes the page.
                        if (!response.isOk() || response.getResult() == null) {
                            showNoData();
                            showNoDataDialog();
                            return;
                        } else {
                            hideEmpty();
                            // setImageStr refreshes the grid, and the next lines copy the content
                            // and time into the header.
                            imageAdapter.setImageStr(response.getResult().getImageList());
                            textContent.setText(response.getResult().getContent());
                            textTime.setText(response.getResult().getTime());
                            // The divider under the header is shown only when the reply list is
                            // non-null and has at least one entry.
                            divider.setVisibility((response.getResult().getReplyList() != null && !response.getResult().getReplyList().isEmpty()) ? View.VISIBLE : View.GONE);
                            // A new adapter is set on each load, and the header added in initData
                            // stays above the reply rows.
                            contentList.setAdapter(new StringListAdapter(response.getResult().getReplyList()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure switches to the no-network state, from which
                        // reloadData repeats the request with the same id.
                        showNoNetwork();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public void reloadData() {
        super.reloadData();
        // Requests the details again for the id already read in initData.
        loadData();
    }


    //显示没有数据弹框
    private void showNoDataDialog() {
        // Single-button dialog that tapping outside does not close; its confirm button finishes
        // the page.
        new AppDialogBuilder(this)
                .isShowTitle(false)
                .setContent(R.string.dialog_delete_feed_info)
                .setRightString(R.string.dialog_confirm_zhidao)
                .onViewClickListener(new AppDialogBuilder.OnViewClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        finish();
                    }
                })
                .setCancelOutOutSide(false)
                .build().show();
    }

    /**
     * Sets the list's height to the sum of its rows' measured heights, plus the dividers between
     * rows, plus 5 extra pixels. For 3 rows of 100 px and a 2 px divider: 300 + 2 × 2 + 5 = 309.
     * Each row is built fresh through getView with no recycled view and measured at exactly the
     * display width.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {

            View listItem = adapter.getView(i, null, listView);
            int width = DensityUtils.getDisplayWidth(ixvodorApplication);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, 0);
            listItem.measure(widthMeasureSpec, heightMeasureSpec);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        Logger.e("-------------total = " + totalHeight);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + 5;
        listView.setLayoutParams(params);
    }


    /**
     * Renders each reply as expandable text with its formatted creation time. The list may be
     * null, and getCount then reports zero rows.
     */
    public class StringListAdapter extends BaseAdapter {

        private List<ErrorBookDetailsBean.ContentBean> contentBeanList;

        public StringListAdapter(List<ErrorBookDetailsBean.ContentBean> list) {
            contentBeanList = list;

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ErrorBookDetailsBean.ContentBean contentBean = contentBeanList.get(position);
            ViewHolder holder;
            // Rows are recycled: a row is inflated only when the ListView offers none, and its
            // holder is stored as the view tag for later reuse.
            if (view == null) {
                view = LayoutInflater.from(ixvodorApplication).inflate(R.layout.item_feedback_information, null, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The listener only records the height reported before expanding; expand and collapse
            // do nothing here.
            holder.layoutLeft.setContent(contentBean.getReplyText(), new ExpandLayout.OnExpandStateChangeListener() {
                int height = 0;

                @Override
                public void onBeforeHeight(int height) {
                    this.height = height;
                }

                @Override
                public void onExpand() {

                }

                @Override
                public void onCollapse() {

                }
            });
            // The reply's creation date is a long that DateUtils turns into display text.
            holder.textTime.setText(DateUtils.longToString2(contentBean.getCreateDate()));
            return view;
        }

        public int getCount() {
            return contentBeanList == null ? 0 : contentBeanList.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * ButterKnife.bind fills these fields from the row view through the matching
         * StringListAdapter ViewHolder_ViewBinding class.
         */
        class ViewHolder {
            @BindView(R.id.image_left)
            ImageView imageLeft;
            @BindView(R.id.layout_left)
            ExpandLayout layoutLeft;
            @BindView(R.id.text_time)
            TextView textTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions come from the grid, which has no header, so they index the image array
        // directly; a null or empty URL is ignored.
        String url = (String) imageAdapter.getItem(position);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The dialog gets the whole URL list plus the tapped index as its starting image.
        new ShowImageDialog(this, imageAdapter.getmImageStr(), position, true);
    }

    /**
     * Shows the feedback's image URLs in the header grid. It starts empty until setImageStr
     * supplies an array.
     */
    public class ImageAdapter extends BaseAdapter {

        private String[] mImageStr;

        public ImageAdapter() {
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getView is called only for positions below getCount, so the array is non-null here.
            String url = mImageStr[position];
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_feed_details_layout, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each image is loaded with Glide and cropped to rounded corners with a 10 pixel
            // radius.
            RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(10));
            Glide.with(convertView.getContext())
                    .load(url)
                    .apply(option)
                    .into(holder.imageView);
            return convertView;
        }

        public void setImageStr(String[] imageStr) {
            mImageStr = imageStr;
            // Makes the grid re-query count and rows for the new array; a null array leaves it
            // with zero items.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mImageStr == null ? 0 : mImageStr.length;
        }

        @Override
        public Object getItem(int position) {
            return mImageStr == null ? null : mImageStr[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Wraps the array as a fixed-size list backed by it, which is what ShowImageDialog takes.
         */
        public List<String> getmImageStr() {
            return Arrays.asList(mImageStr);
        }

        class ViewHolder {
            @BindView(R.id.image_view)
            ImageView imageView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
