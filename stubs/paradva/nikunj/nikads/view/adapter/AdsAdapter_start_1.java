/* Stand-in for the ad library paradva.nikunj.nikads: an ad service is not rebuilt here. */
package paradva.nikunj.nikads.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import paradva.nikunj.nikads.view.model.AdsResponce;

public class AdsAdapter_start_1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<AdsResponce> list;

    public AdsAdapter_start_1(Context context, List<AdsResponce> list, int number) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
