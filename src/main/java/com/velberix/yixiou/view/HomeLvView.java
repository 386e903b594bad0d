/*
 * Binds a CategoryModel to a home list row, showing its icon, name and description, and tints the
 * name from a color counter shared by all instances. Because the counter is static, the color
 * follows the order of setView calls across every row, not the item's position in the list.
 */
package com.velberix.yixiou.view;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velberix.yixiou.R;
import com.velberix.yixiou.model.CategoryModel;
import com.velberix.yixiou.ui.RoundRectImageView;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.ImageLoaderUtil;

public class HomeLvView extends BaseView<CategoryModel> {
    private static final String TAG = "HomeLvView";
    public RoundRectImageView imHomelv;
    public TextView tvHomeItemName;
    /**
     * Static, so shared by every row; it starts at 1 and is raised before each bind.
     */
    private static int TV_COLOR = 1;
    public TextView tvHomeItemIntro;

    public HomeLvView(Activity context, Resources resources) {
        super(context, resources);

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.homelv_item, null);
        imHomelv = (RoundRectImageView) findViewById(R.id.im_home);
        tvHomeItemName = (TextView) findViewById(R.id.tx_homeitem_name);
        tvHomeItemIntro = (TextView) findViewById(R.id.tx_tx_homeitem_Introduce);

        return convertView;
    }

    @Override
    public void setView(CategoryModel data) {
        // Raised even when data is null. From the start value the first bind sees 2 (blue), then 3
        // (brown), then 4, which sets no color and is reset to 0, so the next bind sees 1 (green)
        // and the cycle 1, 2, 3, 4 repeats.
        TV_COLOR++;

        if (data != null) {

            if (TV_COLOR == 1) {
                tvHomeItemName.setTextColor(getResources().getColor(R.color.green));
            }
            if (TV_COLOR == 2) {
                tvHomeItemName.setTextColor(getResources().getColor(R.color.blue));
            }
            if (TV_COLOR == 3) {
                tvHomeItemName.setTextColor(getResources().getColor(R.color.brown));
            }
            tvHomeItemName.setText(data.getName());
            tvHomeItemIntro.setText(data.getDescription());
            String strUrl = "http://images.example:8088/" + data.getIcon();
            ImageLoaderUtil.loadImage(imHomelv, strUrl);
            // The reset sits inside the non-null branch: a null bind at 3 leaves the counter at 4,
            // the next bind sees 5, matches no color and only then resets.
            if (TV_COLOR > 3) {
                TV_COLOR = 0;
            }
        }
    }
}
