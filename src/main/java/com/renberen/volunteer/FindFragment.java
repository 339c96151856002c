/*
 * Builds the discovery tab, which has two short lists of featured volunteers and featured
 * organizations plus three entry buttons. onCreateView requests both lists for the app id at once.
 * Their replies arrive in onResponse as 301 and 401, in either order. Each reply hides its own
 * progress bar, fills its adapter and then resizes its ListView to the full height of its rows.
 * Sizing each list to all of its rows makes it show every row without scrolling on its own.
 */
package com.renberen.volunteer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.renberen.volunteer.adapter.StarOrganizationAdapter;
import com.renberen.volunteer.adapter.StarVolunteerAdapter;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.Organization;
import com.renberen.volunteer.model.Volunteer;

import java.util.List;

public class FindFragment extends Fragment implements ResponseListener {

    private ApiManager apiClient;

    private ListView volunteerListView;
    private StarVolunteerAdapter volunteerAdapter;
    private List<Volunteer> volunteers;
    private ProgressBar volunteerProgressBar;

    private ListView organizationListView;
    private List<Organization> organizations;
    private StarOrganizationAdapter organizationAdapter;
    private ProgressBar organizationProgressBar;

    private LinearLayout organizationButton;
    private LinearLayout activitiesButton;
    private LinearLayout volunteerButton;

    /**
     * Measures each row with an unspecified size, then sets the list's height to the sum of the
     * row heights plus one divider between each pair of rows. Example: three 80 px rows with a 1
     * px divider give 80*3 + 1*2 = 242. With no adapter set, the height is left as it is.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // No recycled view is passed, so every row is built anew just to be measured.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onResponse(final short requestId) {
        switch (requestId) {
            case 301:
                // Each case catches its own exceptions, so a failure while filling one list does
                // not affect how the other reply is handled.
                try {
                    volunteerProgressBar.setVisibility(View.GONE);
                    volunteers = apiClient.getStarVolunteers().getData();
                    this.volunteerAdapter.setVolunteers(volunteers);

                    setListViewHeightBasedOnChildren(volunteerListView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 401:
                try {
                    organizationProgressBar.setVisibility(View.GONE);
                    organizations = apiClient.getStarOrganizations().getData();
                    organizationAdapter.setOrganizations(organizations);

                    setListViewHeightBasedOnChildren(organizationListView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.frame_find, null);

        apiClient = ApiManager.getInstance();
        apiClient.init(getActivity(), this);

        volunteerProgressBar = (ProgressBar) rootView.findViewById(R.id.volunteerProgressBar);
        volunteerListView = (ListView) rootView.findViewById(R.id.volunteerListView);
        volunteerAdapter = new StarVolunteerAdapter(getActivity());
        volunteerListView.setAdapter(volunteerAdapter);
        // Both featured lists are requested by ApiManager.appId rather than by the volunteer's
        // infoId.
        apiClient.requestStarVolunteers(true, ApiManager.appId);

        organizationProgressBar = (ProgressBar) rootView.findViewById(R.id.organizationProgressBar);
        organizationListView = (ListView) rootView.findViewById(R.id.organizationListView);
        organizationAdapter = new StarOrganizationAdapter(getActivity());
        organizationListView.setAdapter(organizationAdapter);
        apiClient.requestStarOrganizations(true, ApiManager.appId);

        organizationButton = (LinearLayout) rootView.findViewById(R.id.organization);
        organizationButton.setOnClickListener(new FindOrganizationClickListener(this));

        activitiesButton = (LinearLayout) rootView.findViewById(R.id.activities);
        activitiesButton.setOnClickListener(new FindActivitiesClickListener(this));

        volunteerButton = (LinearLayout) rootView.findViewById(R.id.volunteer);
        volunteerButton.setOnClickListener(new FindVolunteerClickListener(this));

        return rootView;
    }

}
