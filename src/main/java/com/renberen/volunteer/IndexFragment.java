/*
 * Builds the home tab: a total service-hours line, a count of today's activities, three activity
 * tabs, and child fragments for advertisements and the activity list. onCreateView passes this
 * fragment to ApiManager.init once for each id it handles, 502 and 208, then starts both requests.
 * The replies fill the hours text and the count in whichever order they arrive. The first tab is
 * highlighted at start, and the tab click listeners receive this fragment, whose resetTabs returns
 * all three tabs to the plain look.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.TotalServiceDuration;

public class IndexFragment extends Fragment implements ResponseListener {

    private ApiManager apiClient;
    private TextView durationView;
    private LinearLayout todayLayout;
    private TextView rowsCountView;

    TextView allTab;
    TextView recruitmentTab;
    TextView underwayTab;

    /**
     * Clears the background and sets dark gray text on all three tabs; callers then highlight the
     * chosen tab, as onCreateView does for allTab.
     */
    final void resetTabs() {
        allTab.setBackgroundResource(0);
        recruitmentTab.setBackgroundResource(0);
        underwayTab.setBackgroundResource(0);

        allTab.setTextColor(getResources().getColor(R.color.darkgray));
        recruitmentTab.setTextColor(getResources().getColor(R.color.darkgray));
        underwayTab.setTextColor(getResources().getColor(R.color.darkgray));
    }

    @Override
    public void onResponse(final short requestId) {
        switch (requestId) {
            case 502:
                TotalServiceDuration total = apiClient.getServiceDurationRes().getData();
                // For this one app id only the province-wide total is shown; any other app id also
                // shows its own area's name and hours.
                if (ApiManager.appId.equals("8ad881e94d74108d014d7414c3220004")) {
                    durationView.setText("全省 " + total.getQuansheng() + " 小时");
                } else {
                    durationView.setText("全省 " + total.getQuansheng() + " 小时 "
                            + total.getDiquname() + " " + total.getDiqu() + " 小时");
                }
                break;
            case 208:
                if (apiClient.getSearchActivities() != null) {
                    // The count is shown even when it is zero, but the today row only becomes
                    // clickable when there is at least one activity.
                    rowsCountView.setText(apiClient.getSearchActivities().getData().getRowsCount() + "");
                    if (apiClient.getSearchActivities().getData().getRowsCount() > 0) {
                        todayLayout.setOnClickListener(new IndexActivitiesSearchClickListener(this));
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.frame_index, null);

        apiClient = ApiManager.getInstance();
        // Each id this fragment handles is passed to init before the requests below are made.
        apiClient.init(getActivity(), this, (short) 502);
        apiClient.init(getActivity(), this, (short) 208);

        durationView = (TextView) rootView.findViewById(R.id.totalServiceDuration);
        apiClient.loadServiceTotal(true, ApiManager.appId);

        todayLayout = (LinearLayout) rootView.findViewById(R.id.mytoday);
        rowsCountView = (TextView) rootView.findViewById(R.id.rowsCount);
        // Searches activities for this app and user with an empty keyword and a last argument of
        // 3; the reply's row count fills rowsCountView.
        apiClient.loadSearchActivities(true, ApiManager.appId, "", ApiManager.userId, 3);

        allTab = (TextView) rootView.findViewById(R.id.all);
        recruitmentTab = (TextView) rootView.findViewById(R.id.recruitment);
        underwayTab = (TextView) rootView.findViewById(R.id.underway);
        resetTabs();
        allTab.setBackgroundResource(R.drawable.index_activities_press);
        allTab.setTextColor(getResources().getColor(R.color.blue));

        // The child fragment manager ties the ad and list fragments to this fragment. Both
        // replaces go into one transaction and are committed together.
        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AdvertisementFragment adFragment = new AdvertisementFragment();
        ft.replace(R.id.adcontent, adFragment);

        AllActivitiesListFragment listFragment = new AllActivitiesListFragment();
        ft.replace(R.id.content, listFragment);
        ft.commit();

        allTab.setOnClickListener(new IndexAllActivitiesClickListener(this));
        recruitmentTab.setOnClickListener(new IndexRecruitmentClickListener(this));
        underwayTab.setOnClickListener(new IndexUnderwayClickListener(this));

        return rootView;
    }

}
