/*
 * Connects the app's screens to a request queue and holds every reply. Each public request method
 * packs its arguments into an Object array in a fixed order and enqueues it under a numeric
 * function id, with this object as the result listener. onSuccess casts the reply by that id and
 * stores it in a field. For paged lists it also merges rows and updates that list's
 * PageControlData. It then posts a Message whose what is the same id, and screens read the stored
 * value through the getters. onError instead raises a failure flag and posts the error text;
 * handleFailure, reached through checkFailure, consumes the flag once, closes the loading dialog
 * and shows a toast.
 */
package com.renberen.volunteer.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renberen.volunteer.WelcomeActivity;
import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.model.Information;
import com.renberen.volunteer.model.Organization;
import com.renberen.volunteer.model.PublicityActivities;
import com.renberen.volunteer.model.RegisterUser;
import com.renberen.volunteer.model.ServiceTime;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.model.request.Activities;
import com.renberen.volunteer.model.response.ActivitiesListRes;
import com.renberen.volunteer.model.response.ActivitiesRes;
import com.renberen.volunteer.model.response.AreaListRes;
import com.renberen.volunteer.model.response.ArticleListRes;
import com.renberen.volunteer.model.response.ArticleRes;
import com.renberen.volunteer.model.response.BaseInfosListRes;
import com.renberen.volunteer.model.response.BaseRes;
import com.renberen.volunteer.model.response.CircleListRes;
import com.renberen.volunteer.model.response.FriendListRes;
import com.renberen.volunteer.model.response.InformationListRes;
import com.renberen.volunteer.model.response.NewFriendsCountRes;
import com.renberen.volunteer.model.response.OrganizationListRes;
import com.renberen.volunteer.model.response.OrganizationRes;
import com.renberen.volunteer.model.response.PageControlData;
import com.renberen.volunteer.model.response.PublicityActivitiesListRes;
import com.renberen.volunteer.model.response.ServiceTimeListRes;
import com.renberen.volunteer.model.response.StarOrganizationListRes;
import com.renberen.volunteer.model.response.StarVolunteerListRes;
import com.renberen.volunteer.model.response.TotalServiceDurationRes;
import com.renberen.volunteer.model.response.UpdateversionRes;
import com.renberen.volunteer.model.response.UserRes;
import com.renberen.volunteer.model.response.VerificationCodeRes;
import com.renberen.volunteer.model.response.VolunteerInfoRes;
import com.renberen.volunteer.model.response.VolunteerListRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every enqueue call passes this as the listener, so onSuccess and onError receive the same
 * function id the request was enqueued with, and that id is the only thing that routes a reply to
 * its field.
 */
public class ApiManager implements ResultListener
{
	/**
	 * Holds the most recently constructed manager. The constructor sets it, so an explicit new
	 * ApiManager() elsewhere replaces what getInstance returns from then on.
	 */
	private static ApiManager instance;

	/**
	 * Used for the loading dialog and every toast. Each init call replaces it, so dialogs and
	 * toasts appear on whichever screen called init last.
	 */
	private Context context;
	/**
	 * Single listener set by the two-argument init. It is package-private, so other classes in
	 * this package can read it; nothing in this class reads it.
	 */
	ResponseListener listener;
	/**
	 * Listeners keyed by the decimal text of the id given to the three-argument init. HashMap.put
	 * overwrites, so registering the same id twice keeps only the second listener.
	 */
	Map<String, ResponseListener> listeners = new HashMap<String, ResponseListener>();
	/**
	 * Non-null only after showLoadingDialog creates it and before handleFailure cancels it. The
	 * null test in showLoadingDialog depends on this, so a second login while the first is pending
	 * does not stack a second dialog.
	 */
	ProgressDialog loadingDialog;

	/**
	 * onError sets it to "Fail" and handleFailure sets it back to "notFail". It is one field for
	 * all function ids, so the next handleFailure call after any error consumes it, whatever
	 * funcId that call passes.
	 */
	private String state = "notFail";
	/**
	 * Counts the failures shown so far; a paged list takes a new one as the end of its page request.
	 */
	public static int failures = 0;
	/**
	 * Receives every Message posted by onSuccess and onError. It is built at field initialization
	 * and given a reference to this manager.
	 */
	private Handler handler = new ResponseHandler(this);
	
	/**
	 * Each field keeps the last reply for one single-shot request and is overwritten on every
	 * success for its id. For example, activityEnrollRes is set by id 206 from enrollActivity and
	 * read through getActivityEnrollRes.
	 */
	private BaseRes activityEnrollRes, activityUserCheckRes, joinRes, quitRes, orgVolunteerCheckRes, orgVolunteerDeleteRes, checkInOutRes, changePasswordRes, retrievePasswordRes;
	private AreaListRes areaList;
	private UpdateversionRes updateVersion;

	/**
	 * Registers the new object as the shared instance. It does not call init, so context and
	 * listener stay null until init runs.
	 */
	public ApiManager()
	{
		instance = this;
	}

	/**
	 * Returns the registered manager and creates one only when none exists. The new object
	 * registers itself in its constructor, so later calls return that same object.
	 */
	public static ApiManager getInstance()
	{
		if (instance != null)
		{
			return instance;
		}

		return new ApiManager();
	}

	// Entry point for the response handler.
	static boolean checkFailure(ApiManager manager, short funcId, Message msg)
	{
		// Delegates to the private handleFailure on the given manager. A true result means a
		// pending failure was consumed and its toast has been shown; false means no failure was
		// pending.
		return manager.handleFailure(funcId, msg);
	}

	/**
	 * Does nothing and returns false unless onError has raised the flag since the last call. When
	 * the flag is set, it closes any loading dialog, shows the error text, clears the flag and
	 * counts the failure. Example: onError(201, text) sets the flag; the next call returns true
	 * and failures goes from 0 to 1; a second call then returns false.
	 */
	private boolean handleFailure(short funcId, Message msg)
	{
		boolean isFailure = false;

		if (state.equals("Fail"))
		{
			// Cancels the dialog and drops the reference, so the null test in showLoadingDialog
			// lets a later login create a new one.
			if (loadingDialog != null && loadingDialog.isShowing())
			{
				loadingDialog.cancel();
				loadingDialog = null;
			}

			// The obj is already "" for a null failure content in onError. This covers messages
			// built elsewhere with no obj, so the toast never gets null.
			String message = msg.obj == null ? "" : msg.obj.toString();
			
			if (AppConfig.timeoutMessage.equals(message))
			{
				showToast(message);
			}
			else
			{
				showToast(message);
			}

			// The flag is cleared before returning, so each onError produces one toast and one
			// count, no matter how many messages are checked afterwards.
			state = "notFail";
			failures++;
			isFailure = true;
		}

		return isFailure;
	}

	/**
	 * Shows a modal, indeterminate progress dialog on the current context. It shows nothing when a
	 * dialog already exists or when the context is the WelcomeActivity. setCancelable(false) stops
	 * the back key from closing it, so the added button is the only way for the user to close it.
	 */
	private void showLoadingDialog()
	{
		if (loadingDialog == null && !(context instanceof WelcomeActivity))
		{
			loadingDialog = new ProgressDialog(this.context);
			loadingDialog.setMessage("正在加载数据，请稍候...");
			loadingDialog.setIndeterminate(true);
			loadingDialog.setCancelable(false);

			// DismissListener receives this manager along with the button.
			loadingDialog.setButton("取消", new DismissListener(this));
			loadingDialog.show();
		}
	}

	/**
	 * The context comes from the last init call, so init must have run before any failure reaches
	 * handleFailure.
	 */
	private void showToast(String msg)
	{
		Toast.makeText(context, msg, 2000).show();
	}

	private UserRes userRes;
	private BaseRes registerRes;
	private VerificationCodeRes verifyCodeRes, retrieveCodeRes;
	private BaseRes volunteerSaveRes;
	private BaseRes activitySubmitRes;
	private TotalServiceDurationRes serviceDurationRes;
	private VolunteerInfoRes volunteerInfoRes;
	private NewFriendsCountRes newFriendsCountRes;
	private ActivitiesListRes activities, recruitingActivities, underwayActivities, searchActivities, activitySearchList;
	private PageControlData activitiesPageControl = new PageControlData();
	private PageControlData recruitingActivitiesControl = new PageControlData();
	private PageControlData underwayActivitiesControl = new PageControlData();
	private PageControlData activitySearchListControl = new PageControlData();
	private ActivitiesRes activityDetail;
	private BaseInfosListRes baseInfos;
	private ArticleListRes articleList;
	private ArticleRes article;
	private StarVolunteerListRes starVolunteers;
	private FriendListRes friendList, friendRequests;
	private BaseRes addFriendRes, agreeFriendRes, rejectFriendRes, deleteFriendRes;
	private StarOrganizationListRes starOrganizations, recommendOrganizations;
	private OrganizationListRes organizationList;
	private PageControlData organizationListControl = new PageControlData();
	private OrganizationRes organization;
	private VolunteerListRes volunteerList;
	private ServiceTimeListRes serviceTimeList;
	private PageControlData serviceTimeListControl = new PageControlData();
	private InformationListRes informationList, sentInformationList;
	private CircleListRes circleList;
	private PublicityActivitiesListRes publicityActivities;
	private BaseRes deleteInformationRes, sendInformationRes, deleteCircleRes, publishCircleRes, praiseRes, cancelPraiseRes, commentRes, submitPublicityRes;
	private PageControlData volunteerListControl = new PageControlData();
	private PageControlData informationListControl = new PageControlData();	
	private PageControlData sentInformationListControl = new PageControlData();
	private PageControlData circleListControl = new PageControlData();
	private PageControlData publicityActivitiesControl = new PageControlData();

	/**
	 * Rows requested per page by every paged load method. A change affects only requests sent
	 * afterwards; rows already merged keep the page size they were loaded with.
	 */
	public static int pageSize = 10;
	/**
	 * userId, infoId and userType are filled in case 101 only when the login result is 1. A failed
	 * login leaves the previous values in place.
	 */
	public static String userId = "";
	public static String infoId = "";
	public static String userType = "";
	public static String province = "江苏省";
	public static String appId = "8ad881e94d74108d014d7414c3220004";
	
	/**
	 * Binds the screen that will see results by setting the context and the single listener. Call
	 * it before a request, because the dialog and toasts use the context.
	 */
	public void init(Context context, ResponseListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Variant for screens registered by id. It stores the listener under
	 * String.valueOf(listenerId), so id 3 becomes key "3", and it leaves the single listener field
	 * unchanged. It still replaces the shared context.
	 */
	public void init(Context context, ResponseListener listener, short listenerId)
	{
		this.context = context;
		this.listeners.put(String.valueOf(listenerId), listener);
	}

	/**
	 * The only request method that shows the loading dialog. It sends mobile then password, and
	 * the reply arrives as id 101.
	 */
	public void login(String mobile, String password)
	{
		this.showLoadingDialog();

		Object[] params =
		{
			mobile, password
		};

		RequestQueue.getInstance().enqueue((short) 101, params, this);
	}

	/**
	 * Replies for id 106 and for sendRetrieveCode's id 107 go to separate fields, so a
	 * registration code reply and a retrieve code reply can be held at the same time.
	 */
	public void sendVerifyCode(String mobile)
	{
		Object[] params =
		{
			mobile
		};

		RequestQueue.getInstance().enqueue((short) 106, params, this);
	}

	public void sendRetrieveCode(String account)
	{
		Object[] params =
		{
			account
		};

		RequestQueue.getInstance().enqueue((short) 107, params, this);
	}
	
	/**
	 * The whole RegisterUser is sent as the only parameter, and the reply is kept in registerRes
	 * under id 102.
	 */
	public void register(RegisterUser user)
	{
		Object[] params =
		{
			user
		};
		
		RequestQueue.getInstance().enqueue((short) 102, params, this);
	}
	
	/**
	 * The whole VolunteerInfo is sent. The reply is stored in volunteerSaveRes under id 105, not
	 * in volunteerInfoRes, which only loadVolunteerInfo fills.
	 */
	public void saveVolunteerInfo(VolunteerInfo info)
	{
		Object[] params =
		{
			info
		};
		
		RequestQueue.getInstance().enqueue((short) 105, params, this);
	}
	
	/**
	 * Like every load method, useCache goes first in the array, ahead of the query values. The
	 * reply is volunteerInfoRes under id 103.
	 */
	public void loadVolunteerInfo(boolean useCache, String volId)
	{
		Object[] params =
		{
			useCache, volId
		};
		
		RequestQueue.getInstance().enqueue((short) 103, params, this);
	}
	
	/**
	 * The userId parameter shadows the static userId, so the static value filled at login is not
	 * read here; the caller passes the account explicitly.
	 */
	public void changePassword(String userId, String oldPwd, String newPwd)
	{
		Object[] params =
		{
			userId, oldPwd, newPwd
		};
		
		RequestQueue.getInstance().enqueue((short) 104, params, this);
	}
	
	/**
	 * The Activities request model is sent whole under id 1101, and the reply is kept in
	 * activitySubmitRes.
	 */
	public void submitActivity(Activities activities)
	{
		Object[] params =
		{
			activities
		};
		
		RequestQueue.getInstance().enqueue((short) 1101, params, this);
	}
	
	/**
	 * The reply, stored as serviceDurationRes under id 502, replaces the previous one whatever
	 * areaId was asked for.
	 */
	public void loadServiceTotal(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId
		};
		
		RequestQueue.getInstance().enqueue((short) 502, params, this);
	}
	
	/**
	 * Sends the page held in activitiesPageControl, which is not always page 1. When the reply
	 * arrives, case 201 sets that control's current page from the page the reply reports.
	 */
	public void loadActivities(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId, this.activitiesPageControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 201, params, this);
	}
	
	/**
	 * Advances only while the last reply reported more pages. Trace: page 1 of 3 leaves next page
	 * 2, and this call sets current to 2 and requests it. After page 3 arrives, 3 < 3 fails and
	 * next becomes -1, so further calls do nothing.
	 */
	public void loadMoreActivities(boolean useCache, String areaId)
	{
		if(this.activitiesPageControl.getNextPage() != -1)
		{
			this.activitiesPageControl.setCurrentPage(this.activitiesPageControl.getNextPage());
			this.loadActivities(useCache, areaId);
		}
	}
	
	/**
	 * Same paging scheme as loadActivities, but it uses recruitingActivitiesControl and id 202, so
	 * this list and the general list page independently.
	 */
	public void loadRecruitingActivities(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId, this.recruitingActivitiesControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 202, params, this);
	}
	
	/**
	 * Stops at -1 the same way loadMoreActivities does, using the control that case 202 updates.
	 */
	public void loadMoreRecruitingActivities(boolean useCache, String areaId)
	{
		if(this.recruitingActivitiesControl.getNextPage() != -1)
		{
			this.recruitingActivitiesControl.setCurrentPage(this.recruitingActivitiesControl.getNextPage());
			this.loadRecruitingActivities(useCache, areaId);
		}
	}
	
	/**
	 * Uses underwayActivitiesControl and id 203; its reply merges into underwayActivities.
	 */
	public void loadUnderwayActivities(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId, this.underwayActivitiesControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 203, params, this);
	}
	
	/**
	 * Does nothing once case 203 has set the next page to -1.
	 */
	public void loadUnderwayActivitiesNextPage(boolean useCache, String areaId)
	{
		if(this.underwayActivitiesControl.getNextPage() != -1)
		{
			this.underwayActivitiesControl.setCurrentPage(this.underwayActivitiesControl.getNextPage());
			this.loadUnderwayActivities(useCache, areaId);
		}
	}

	/**
	 * Pages through activitySearchListControl, the same control that loadMoreActivitySearchList
	 * advances.
	 */
	public void loadActivitySearchList(boolean useCache, String areaId, String keywords, String userId, int queryType)
	{
		// The order is useCache, areaId, keywords, userId, queryType, page, size.
		// loadSearchActivities sends the same order with page fixed at 1.
		Object[] params =
		{
			useCache, areaId, keywords, userId, queryType, this.activitySearchListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 204, params, this);
	}
	
	/**
	 * The caller must repeat the search arguments of the first page. Case 204 merges any reply
	 * into activitySearchList while it holds rows, so different keywords here would still put the
	 * earlier search's rows in front.
	 */
	public void loadMoreActivitySearchList(boolean useCache, String areaId, String keywords, String userId, int queryType)
	{
		if(this.activitySearchListControl.getNextPage() != -1)
		{
			this.activitySearchListControl.setCurrentPage(this.activitySearchListControl.getNextPage());
			this.loadActivitySearchList(useCache, areaId, keywords, userId, queryType);
		}
	}

	// Always requests the first page.
	public void loadSearchActivities(boolean useCache, String areaId, String keywords, String userId, int queryType)
	{
		Object[] params =
		{
			useCache, areaId, keywords, userId, queryType, 1, pageSize
		};
		
		// Id 208 replies replace searchActivities whole: there is no row merge and no page control
		// for this list.
		RequestQueue.getInstance().enqueue((short) 208, params, this);
	}
	
	/**
	 * The article list reply, id 701, replaces articleList whole.
	 */
	public void loadArticles(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId
		};
		
		RequestQueue.getInstance().enqueue((short) 701, params, this);
	}
	
	/**
	 * The reply, id 205, replaces activityDetail. There is one slot, so loading a second activity
	 * overwrites the first.
	 */
	public void loadActivityDetail(boolean useCache, String actId, String userId)
	{
		Object[] params =
		{
			useCache, actId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 205, params, this);
	}
	
	/**
	 * The int state parameter is sent as is. It shadows the manager's failure flag of the same
	 * name, which this method does not touch.
	 */
	public void checkActivityUser(String actId, String volId, String userId, int state)
	{
		Object[] params =
		{
			actId, volId, userId, state
		};
		
		RequestQueue.getInstance().enqueue((short) 207, params, this);
	}
	
	/**
	 * Sends actId then userId under id 206; the reply is read through getActivityEnrollRes.
	 */
	public void enrollActivity(String actId, String userId)
	{
		Object[] params =
		{
			actId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 206, params, this);
	}
	
	/**
	 * Pages through volunteerListControl under id 302. The order is useCache, zyzname, wjId,
	 * queryType, volunteerId, page, size.
	 */
	public void loadVolunteers(boolean useCache, String zyzname, String wjId, int queryType, String volunteerId)
	{
		Object[] params =
		{
			useCache, zyzname, wjId, queryType, volunteerId, this.volunteerListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 302, params, this);
	}
	
	/**
	 * Advances volunteerListControl only while case 302 has left a next page other than -1.
	 */
	public void loadVolunteersNextPage(boolean useCache, String zyzname, String wjId, int queryType, String volunteerId)
	{
		if(this.volunteerListControl.getNextPage() != -1)
		{
			this.volunteerListControl.setCurrentPage(this.volunteerListControl.getNextPage());
			this.loadVolunteers(useCache, zyzname, wjId, queryType, volunteerId);
		}
	}
	
	/**
	 * Joining (id 303) and quitting (id 304) keep separate reply fields, read through getJoinRes
	 * and getQuitRes.
	 */
	public void joinOrganization(String orgId, String userId)
	{
		Object[] params =
		{
			orgId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 303, params, this);
	}
	
	public void quitOrganization(String orgId, String userId)
	{
		Object[] params =
		{
			orgId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 304, params, this);
	}
	
	/**
	 * The reply, id 301, replaces starVolunteers whole; this list is not paged.
	 */
	public void requestStarVolunteers(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId
		};
		
		RequestQueue.getInstance().enqueue((short) 301, params, this);
	}
	
	/**
	 * Sends account, code and new password under id 108; the reply is read through
	 * getRetrievePasswordRes.
	 */
	public void retrievePassword(String account, String securityCode, String password)
	{
		Object[] params =
		{
			account, securityCode, password
		};
		
		RequestQueue.getInstance().enqueue((short) 108, params, this);
	}
	
	/**
	 * The reply, id 802, is kept in newFriendsCountRes.
	 */
	public void loadNewFriendsCount(boolean useCache, String volunteerId)
	{
		Object[] params =
		{
			useCache, volunteerId
		};
		
		RequestQueue.getInstance().enqueue((short) 802, params, this);
	}
	
	/**
	 * Id 801 fills friendList, which is read through getMyFriendsRes.
	 */
	public void loadMyFriends(boolean useCache, String volunteerId)
	{
		Object[] params =
		{
			useCache, volunteerId
		};
		
		RequestQueue.getInstance().enqueue((short) 801, params, this);
	}
	
	/**
	 * Id 803 fills friendRequests, which is read through getNewFriendsRes despite the different
	 * field name.
	 */
	public void loadNewFriends(boolean useCache, String volunteerId)
	{
		Object[] params =
		{
			useCache, volunteerId
		};
		
		RequestQueue.getInstance().enqueue((short) 803, params, this);
	}
	
	/**
	 * Ids 804 to 807 each keep their reply in their own field, so the results of apply, agree,
	 * reject and delete can be read separately.
	 */
	public void applyFriend(String volunteerId, String friendId)
	{
		Object[] params =
		{
			volunteerId, friendId
		};
		
		RequestQueue.getInstance().enqueue((short) 804, params, this);
	}
	
	public void agreeFriend(String volunteerId, String friendId)
	{
		Object[] params =
		{
			volunteerId, friendId
		};
		
		RequestQueue.getInstance().enqueue((short) 805, params, this);
	}
	
	public void rejectFriend(String volunteerId, String friendId)
	{
		Object[] params =
		{
			volunteerId, friendId
		};
		
		RequestQueue.getInstance().enqueue((short) 806, params, this);
	}
	
	public void deleteFriend(String volunteerId, String friendId)
	{
		Object[] params =
		{
			volunteerId, friendId
		};
		
		RequestQueue.getInstance().enqueue((short) 807, params, this);
	}
	
	/**
	 * Ids 401 and 403 both return StarOrganizationListRes but fill different fields,
	 * starOrganizations and recommendOrganizations.
	 */
	public void requestStarOrganizations(boolean useCache, String areaId)
	{
		Object[] params =
		{
			useCache, areaId
		};
		
		RequestQueue.getInstance().enqueue((short) 401, params, this);
	}
	
	public void loadRecommendOrganizations(boolean useCache, String userId)
	{
		Object[] params =
		{
			useCache, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 403, params, this);
	}
	
	/**
	 * Pages through organizationListControl under id 402, with the same parameter order as the
	 * activity search.
	 */
	public void loadOrganizationList(boolean useCache, String areaId, String keywords, String userId, int queryType)
	{
		Object[] params =
		{
			useCache, areaId, keywords, userId, queryType, this.organizationListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 402, params, this);
	}
	
	/**
	 * Advances only while case 402 has left a next page other than -1.
	 */
	public void loadOrganizationsNextPage(boolean useCache, String areaId, String keywords, String userId, int queryType)
	{
		if(this.organizationListControl.getNextPage() != -1)
		{
			this.organizationListControl.setCurrentPage(this.organizationListControl.getNextPage());
			this.loadOrganizationList(useCache, areaId, keywords, userId, queryType);
		}
	}
	
	/**
	 * The reply, id 404, replaces organization whole; there is one slot for organization detail.
	 */
	public void loadOrganization(boolean useCache, String orgId, String userId)
	{
		Object[] params =
		{
			useCache, orgId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 404, params, this);
	}
	
	/**
	 * The int state is sent as is under id 405, separately from the manager's failure flag.
	 */
	public void checkOrgVolunteer(String volId, String userId, int state)
	{
		Object[] params =
		{
			volId, userId, state
		};
		
		RequestQueue.getInstance().enqueue((short) 405, params, this);
	}
	
	/**
	 * Id 406; the reply is read through getOrgVolunteerDeleteRes.
	 */
	public void removeOrgVolunteer(String volId, String userId)
	{
		Object[] params =
		{
			volId, userId
		};
		
		RequestQueue.getInstance().enqueue((short) 406, params, this);
	}
	
	/**
	 * Pages through serviceTimeListControl under id 501, sending useCache, userId, page and size.
	 */
	public void loadServiceTimes(boolean useCache, String userId)
	{
		Object[] params =
		{
			useCache, userId, this.serviceTimeListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 501, params, this);
	}
	
	/**
	 * Advances only while case 501 has left a next page other than -1.
	 */
	public void loadServiceTimeNextPage(boolean useCache, String userId)
	{
		if(this.serviceTimeListControl.getNextPage() != -1)
		{
			this.serviceTimeListControl.setCurrentPage(this.serviceTimeListControl.getNextPage());
			this.loadServiceTimes(useCache, userId);
		}
	}
	
	/**
	 * The only request that sends useCache alone; the reply, id 601, replaces areaList.
	 */
	public void loadAreas(boolean useCache)
	{
		Object[] params =
		{
			useCache
		};
		
		RequestQueue.getInstance().enqueue((short) 601, params, this);
	}
	
	/**
	 * Sends cardType, userId and activityId under id 602; the reply is read through
	 * getCheckInOutRes.
	 */
	public void checkInOut(String cardType, String userId, String activityId)
	{
		Object[] params =
		{
			cardType, userId, activityId
		};
		
		RequestQueue.getInstance().enqueue((short) 602, params, this);
	}
	
	/**
	 * Sends acceptor, sender, content and image under id 904; the reply is read through
	 * getInfoSendRes.
	 */
	public void sendInformation(String acceptorId, String senderId, String content, String image)
	{
		Object[] params =
		{
			acceptorId, senderId, content, image
		};
		
		RequestQueue.getInstance().enqueue((short) 904, params, this);
	}
	
	/**
	 * The reply, id 603, replaces baseInfos whole.
	 */
	public void loadBaseInfos(boolean useCache, String baseTypes)
	{
		Object[] params =
		{
			useCache, baseTypes
		};
		
		RequestQueue.getInstance().enqueue((short) 603, params, this);
	}
	
	/**
	 * The reply, id 702, replaces article; one slot is shared by all articles.
	 */
	public void loadArticleDetail(boolean useCache, String areaId, String articleId)
	{
		Object[] params =
		{
			useCache, areaId, articleId
		};
		
		RequestQueue.getInstance().enqueue((short) 702, params, this);
	}
	
	/**
	 * Messages received by acceptorId page through informationListControl under id 901.
	 */
	public void requestInformationList(boolean useCache, String acceptorId)
	{
		Object[] params =
		{
			useCache, acceptorId, this.informationListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 901, params, this);
	}
	
	/**
	 * Advances only while case 901 has left a next page other than -1.
	 */
	public void requestNextInformationList(boolean useCache, String acceptorId)
	{
		if(this.informationListControl.getNextPage() != -1)
		{
			this.informationListControl.setCurrentPage(this.informationListControl.getNextPage());
			this.requestInformationList(useCache, acceptorId);
		}
	}
	
	/**
	 * Messages sent by senderId use their own control and id 902, so they page independently of
	 * the received list.
	 */
	public void loadInformations(boolean useCache, String senderId)
	{
		Object[] params =
		{
			useCache, senderId, this.sentInformationListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 902, params, this);
	}
	
	/**
	 * Advances only while case 902 has left a next page other than -1.
	 */
	public void loadInformationsNextPage(boolean useCache, String senderId)
	{
		if(this.sentInformationListControl.getNextPage() != -1)
		{
			this.sentInformationListControl.setCurrentPage(this.sentInformationListControl.getNextPage());
			this.loadInformations(useCache, senderId);
		}
	}
	
	/**
	 * Sends newsId and flag under id 903; the reply is read through getDeleteInformationRes.
	 */
	public void deleteInformation(String newsId, String flag)
	{
		Object[] params =
		{
			newsId, flag
		};
		
		RequestQueue.getInstance().enqueue((short) 903, params, this);
	}
	
	/**
	 * Pages through circleListControl under id 1001.
	 */
	public void requestCircleList(boolean useCache, String volunteerId)
	{
		Object[] params =
		{
			useCache, volunteerId, this.circleListControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 1001, params, this);
	}
	
	/**
	 * Advances only while case 1001 has left a next page other than -1.
	 */
	public void requestNextCircleList(boolean useCache, String volunteerId)
	{
		if(this.circleListControl.getNextPage() != -1)
		{
			this.circleListControl.setCurrentPage(this.circleListControl.getNextPage());
			this.requestCircleList(useCache, volunteerId);
		}
	}
	
	/**
	 * Deleting uses id 1003 and publishing uses id 1002, so the ids do not follow the order of the
	 * methods.
	 */
	public void deleteCircle(String circleId)
	{
		Object[] params =
		{
			circleId
		};
		
		RequestQueue.getInstance().enqueue((short) 1003, params, this);
	}
	
	/**
	 * The reply for id 1002 is read through getAddCircleRes.
	 */
	public void publishCircle(String volunteerId, String content, String image)
	{
		Object[] params =
		{
			volunteerId, content, image
		};
		
		RequestQueue.getInstance().enqueue((short) 1002, params, this);
	}
	
	/**
	 * Praise (id 1004) and cancelPraise (id 1005) keep separate reply fields.
	 */
	public void praise(String volunteerId, String circleId)
	{
		Object[] params =
		{
			volunteerId, circleId
		};
		
		RequestQueue.getInstance().enqueue((short) 1004, params, this);
	}
	
	public void cancelPraise(String volunteerId, String circleId)
	{
		Object[] params =
		{
			volunteerId, circleId
		};
		
		RequestQueue.getInstance().enqueue((short) 1005, params, this);
	}

	/**
	 * Sends volunteer, circle and comment text under id 1006; the reply is read through
	 * getCommentRes.
	 */
	public void comment(String volunteerId, String circleId, String content)
	{
		Object[] params =
		{
			volunteerId, circleId, content
		};
		
		RequestQueue.getInstance().enqueue((short) 1006, params, this);
	}
	
	/**
	 * Pages through publicityActivitiesControl under id 1102.
	 */
	public void loadPublicityActivities(boolean useCache, String userId)
	{
		Object[] params =
		{
			useCache, userId, this.publicityActivitiesControl.getCurrentPage(), pageSize
		};
		
		RequestQueue.getInstance().enqueue((short) 1102, params, this);
	}
	
	/**
	 * Advances only while case 1102 has left a next page other than -1.
	 */
	public void loadPublicityActivitiesNextPage(boolean useCache, String userId)
	{
		if(this.publicityActivitiesControl.getNextPage() != -1)
		{
			this.publicityActivitiesControl.setCurrentPage(this.publicityActivitiesControl.getNextPage());
			this.loadPublicityActivities(useCache, userId);
		}
	}
	
	/**
	 * Sends the confirm string as is under id 1103; the reply is read through
	 * getSubmitPublicityRes.
	 */
	public void submitPublicity(String activityId, String userId, String confirm)
	{
		Object[] params =
		{
			activityId, userId, confirm
		};
		
		RequestQueue.getInstance().enqueue((short) 1103, params, this);
	}

	// Marks the request as failed and passes the error text on to the handler.
	@Override
	public void onError(short funcId, Object content)
	{
		// The flag is raised before the message is posted, so it is already set when handleFailure
		// runs for this message.
		state = "Fail";

		// what carries the failing function id, so the receiver can tell which request failed.
		Message message = new Message();
		message.what = funcId;
		message.obj = content == null ? "" : content;

		handler.sendMessage(message);
	}

	// Stores a received result and notifies the handler.
	@Override
	public void onSuccess(short funcId, Object content)
	{
		// Null content posts no message, so the screen is not notified for that id. Each case
		// casts to the type its request returns, and a reply of another type would throw
		// ClassCastException. An id with no case is dropped silently.
		switch (funcId)
		{
			case 101:
			{
				if (content != null)
				{
					userRes = (UserRes)content;
					
					// Only result 1 copies the ids into the static fields. The message is still
					// posted for other results, so the screen must check getUserRes for the
					// outcome.
					if(userRes.getResult() == 1)
					{
						userId = userRes.getData().getUserId();
						infoId = userRes.getData().getInfoId();
						// Concatenating with "" turns the user type into text for the String
						// field.
						userType = userRes.getData().getUserType() + "";
					}

					Message message = new Message();
					message.what = 101;

					handler.sendMessage(message);
				}
			}
			break;
			case 102:
			{
				if(content != null)
				{
					registerRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 102;

					handler.sendMessage(message);
				}
			}
			break;
			case 103:
			{
				if(content != null)
				{
					volunteerInfoRes = (VolunteerInfoRes)content;
					
					Message message = new Message();
					message.what = 103;

					handler.sendMessage(message);
				}
			}
			break;
			case 104:
			{
				if(content != null)
				{
					changePasswordRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 104;

					handler.sendMessage(message);
				}
			}
			break;
			case 105:
			{
				if(content != null)
				{
					volunteerSaveRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 105;

					handler.sendMessage(message);
				}
			}
			break;
			case 106:
			{
				if(content != null)
				{
					verifyCodeRes = (VerificationCodeRes)content;
					
					Message message = new Message();
					message.what = 106;

					handler.sendMessage(message);
				}
			}
			break;
			case 107:
			{
				if(content != null)
				{
					retrieveCodeRes = (VerificationCodeRes)content;
					
					Message message = new Message();
					message.what = 107;

					handler.sendMessage(message);
				}
			}
			break;
			case 108:
			{
				if(content != null)
				{
					retrievePasswordRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 108;

					handler.sendMessage(message);
				}
			}
			break;
			case 201:
			{
				if (content != null)
				{
					// Already loaded rows are kept in front of the newly received page.
					if(this.activities == null || this.activities.getData().getRowsCount() <= 0)
					{
						this.activities = (ActivitiesListRes) content;
					}
					else
					{
						// The old row list is saved before the field is overwritten, and addAll(0,
						// list) then puts those rows ahead of the new page. Example: 10 stored
						// rows from page 1 plus a page 2 of 10 rows gives 20 rows, page 1 first.
						// The other data in the stored reply, such as the row count, now comes
						// from the new reply.
						List<com.renberen.volunteer.model.Activities> list = this.activities.getData().getList();
						this.activities = (ActivitiesListRes) content;
						this.activities.getData().getList().addAll(0, list);
					}
					
					// The control follows the page the server reports, not the page that was
					// requested.
					this.activitiesPageControl.setCurrentPage(this.activities.getData().getCurrentPage());
					
					// A next page exists only while currentPage < pageCount; otherwise -1 marks
					// the end for the loadMore methods. A reply reporting page 1 with pageCount 0
					// also sets -1.
					if(this.activities.getData().getCurrentPage() < this.activities.getData().getPageCount())
					{
						this.activitiesPageControl.setNextPage(this.activities.getData().getCurrentPage() + 1);
					}
					else
					{
						this.activitiesPageControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 201;

					handler.sendMessage(message);
				}
			}
			break;
			case 502:
			{
				if(content != null)
				{
					// The total replaces the previous one. Unlike the lists, it has no merge.
					this.serviceDurationRes = (TotalServiceDurationRes)content;
					
					Message message = new Message();
					message.what = 502;

					handler.sendMessage(message);
				}
			}
			break;
			case 202:
			{
				if (content != null)
				{
					// Same merge and next-page rules as case 201, using recruitingActivities and its
					// control.
					if(this.recruitingActivities == null || this.recruitingActivities.getData().getRowsCount() <= 0)
					{
						this.recruitingActivities = (ActivitiesListRes) content;
					}
					else
					{	
						List<com.renberen.volunteer.model.Activities> list = this.recruitingActivities.getData().getList();
						this.recruitingActivities = (ActivitiesListRes) content;
						this.recruitingActivities.getData().getList().addAll(0, list);
					}
					
					this.recruitingActivitiesControl.setCurrentPage(this.recruitingActivities.getData().getCurrentPage());
					
					if(this.recruitingActivities.getData().getCurrentPage() < this.recruitingActivities.getData().getPageCount())
					{
						this.recruitingActivitiesControl.setNextPage(this.recruitingActivities.getData().getCurrentPage() + 1);
					}
					else
					{
						this.recruitingActivitiesControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 202;

					handler.sendMessage(message);
				}
			}
			break;
			case 203:
			{
				if (content != null)
				{
					// Same merge and next-page rules as case 201, using underwayActivities and its
					// control.
					if(this.underwayActivities == null || this.underwayActivities.getData().getRowsCount() <= 0)
					{
						this.underwayActivities = (ActivitiesListRes) content;
					}
					else
					{	
						List<com.renberen.volunteer.model.Activities> list = this.underwayActivities.getData().getList();
						this.underwayActivities = (ActivitiesListRes) content;
						this.underwayActivities.getData().getList().addAll(0, list);
					}
					
					this.underwayActivitiesControl.setCurrentPage(this.underwayActivities.getData().getCurrentPage());
					
					if(this.underwayActivities.getData().getCurrentPage() < this.underwayActivities.getData().getPageCount())
					{
						this.underwayActivitiesControl.setNextPage(this.underwayActivities.getData().getCurrentPage() + 1);
					}
					else
					{
						this.underwayActivitiesControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 203;

					handler.sendMessage(message);
				}
			}
			break;
			case 204:
			{
				if (content != null)
				{
					// Same merge and next-page rules as case 201, using activitySearchList and its
					// control.
					if(this.activitySearchList == null || this.activitySearchList.getData().getRowsCount() <= 0)
					{
						this.activitySearchList = (ActivitiesListRes) content;
					}
					else
					{	
						List<com.renberen.volunteer.model.Activities> list = this.activitySearchList.getData().getList();
						this.activitySearchList = (ActivitiesListRes) content;
						this.activitySearchList.getData().getList().addAll(0, list);
					}
					
					this.activitySearchListControl.setCurrentPage(this.activitySearchList.getData().getCurrentPage());
					
					if(this.activitySearchList.getData().getCurrentPage() < this.activitySearchList.getData().getPageCount())
					{
						this.activitySearchListControl.setNextPage(this.activitySearchList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.activitySearchListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 204;

					handler.sendMessage(message);
				}
			}
			break;
			case 205:
			{
				if(content != null)
				{
					// One slot, so a later detail reply overwrites an earlier one even for a
					// different activity.
					this.activityDetail = (ActivitiesRes)content;
					
					Message message = new Message();
					message.what = 205;

					handler.sendMessage(message);
				}
			}
			break;
			case 206:
			{
				if(content != null)
				{
					activityEnrollRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 206;

					handler.sendMessage(message);
				}
			}
			break;
			case 207:
			{
				if(content != null)
				{
					activityUserCheckRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 207;

					handler.sendMessage(message);
				}
			}
			break;
			case 208:
			{
				if(content != null)
				{
					// The whole reply replaces the previous search result. A next page is never
					// requested for this list.
					this.searchActivities = (ActivitiesListRes)content;
					
					Message message = new Message();
					message.what = 208;

					handler.sendMessage(message);
				}
			}
				break;
			case 302:
			{
				if (content != null)
				{
					// Volunteer rows merge exactly as in case 201, using volunteerList and
					// volunteerListControl.
					if(this.volunteerList == null || this.volunteerList.getData().getRowsCount() <= 0)
					{
						this.volunteerList = (VolunteerListRes) content;
					}
					else
					{
						List<Volunteer> list = this.volunteerList.getData().getList();
						this.volunteerList = (VolunteerListRes) content;
						this.volunteerList.getData().getList().addAll(0, list);
					}
					
					this.volunteerListControl.setCurrentPage(this.volunteerList.getData().getCurrentPage());
					
					if(this.volunteerList.getData().getCurrentPage() < this.volunteerList.getData().getPageCount())
					{
						this.volunteerListControl.setNextPage(this.volunteerList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.volunteerListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 302;

					handler.sendMessage(message);
				}
			}
			break;
			case 301:
			{
				if(content != null)
				{
					this.starVolunteers = (StarVolunteerListRes)content;
					
					Message message = new Message();
					message.what = 301;

					handler.sendMessage(message);
				}
			}
				break;
			case 303:
				{
					if(content != null)
					{
						this.joinRes = (BaseRes)content;
						
						Message message = new Message();
						message.what = 303;

						handler.sendMessage(message);
					}
				}
				break;
			case 304:
			{
				if(content != null)
				{
					this.quitRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 304;

					handler.sendMessage(message);
				}
			}
				break;
			case 801:
			{
				if(content != null)
				{
					this.friendList = (FriendListRes)content;
					
					Message message = new Message();
					message.what = 801;

					handler.sendMessage(message);
				}
			}
				break;
			case 802:
			{
				if(content != null)
				{
					this.newFriendsCountRes = (NewFriendsCountRes)content;
					
					Message message = new Message();
					message.what = 802;

					handler.sendMessage(message);
				}
			}
				break;
			case 803:
			{
				if(content != null)
				{
					this.friendRequests = (FriendListRes)content;
					
					Message message = new Message();
					message.what = 803;

					handler.sendMessage(message);
				}
			}
				break;
			case 804:
			{
				if(content != null)
				{
					this.addFriendRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 804;

					handler.sendMessage(message);
				}
			}
				break;
			case 805:
			{
				if(content != null)
				{
					this.agreeFriendRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 805;

					handler.sendMessage(message);
				}
			}
				break;
			case 806:
			{
				if(content != null)
				{
					this.rejectFriendRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 806;

					handler.sendMessage(message);
				}
			}
				break;
			case 807:
			{
				if(content != null)
				{
					this.deleteFriendRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 807;

					handler.sendMessage(message);
				}
			}
			break;
			case 401:
			{
				if(content != null)
				{
					this.starOrganizations = (StarOrganizationListRes)content;
					
					Message message = new Message();
					message.what = 401;

					handler.sendMessage(message);
				}
			}
			break;
			case 402:
			{
				if (content != null)
				{
					// Organization rows merge as in case 201, using organizationList and
					// organizationListControl.
					if(this.organizationList == null || this.organizationList.getData().getRowsCount() <= 0)
					{
						this.organizationList = (OrganizationListRes) content;
					}
					else
					{	
						List<Organization> list = this.organizationList.getData().getList();
						this.organizationList = (OrganizationListRes) content;
						this.organizationList.getData().getList().addAll(0, list);
					}
					
					this.organizationListControl.setCurrentPage(this.organizationList.getData().getCurrentPage());
					
					if(this.organizationList.getData().getCurrentPage() < this.organizationList.getData().getPageCount())
					{
						this.organizationListControl.setNextPage(this.organizationList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.organizationListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 402;

					handler.sendMessage(message);
				}
			}
			break;
			case 403:
			{
				if(content != null)
				{
					this.recommendOrganizations = (StarOrganizationListRes)content;
					
					Message message = new Message();
					message.what = 403;

					handler.sendMessage(message);
				}
			}
			break;	
			case 404:
			{
				if(content != null)
				{
					this.organization = (OrganizationRes)content;
					
					Message message = new Message();
					message.what = 404;

					handler.sendMessage(message);
				}
			}
			break;
			case 405:
			{
				if(content != null)
				{
					this.orgVolunteerCheckRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 405;

					handler.sendMessage(message);
				}
			}
			break;
			case 406:
			{
				if(content != null)
				{
					this.orgVolunteerDeleteRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 406;

					handler.sendMessage(message);
				}
			}
			break;
			case 501:
			{
				if (content != null)
				{
					// Service time rows merge as in case 201, using serviceTimeList and
					// serviceTimeListControl.
					if(this.serviceTimeList == null || this.serviceTimeList.getData().getRowsCount() <= 0)
					{
						this.serviceTimeList = (ServiceTimeListRes) content;
					}
					else
					{
						List<ServiceTime> list = this.serviceTimeList.getData().getList();
						this.serviceTimeList = (ServiceTimeListRes) content;
						this.serviceTimeList.getData().getList().addAll(0, list);
					}
					
					this.serviceTimeListControl.setCurrentPage(this.serviceTimeList.getData().getCurrentPage());
					
					if(this.serviceTimeList.getData().getCurrentPage() < this.serviceTimeList.getData().getPageCount())
					{
						this.serviceTimeListControl.setNextPage(this.serviceTimeList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.serviceTimeListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 501;

					handler.sendMessage(message);
				}
			}
			break;
			case 601:
			{
				if(content != null)
				{
					this.areaList = (AreaListRes)content;
					
					Message message = new Message();
					message.what = 601;

					handler.sendMessage(message);
				}
			}
			break;
			case 602:
			{
				if(content != null)
				{
					this.checkInOutRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 602;

					handler.sendMessage(message);
				}
			}
			break;
			case 603:
			{
				if(content != null)
				{
					this.baseInfos = (BaseInfosListRes)content;
					
					Message message = new Message();
					message.what = 603;

					handler.sendMessage(message);
				}
			}
			break;
			case 701:
			{
				if(content != null)
				{
					this.articleList = (ArticleListRes)content;
					
					Message message = new Message();
					message.what = 701;

					handler.sendMessage(message);
				}
			}
			break;
			case 702:
			{
				if(content != null)
				{
					this.article = (ArticleRes)content;
					
					Message message = new Message();
					message.what = 702;

					handler.sendMessage(message);
				}
			}
			break;
			case 901:
			{
				if (content != null)
				{
					// Received messages merge as in case 201, using informationList and
					// informationListControl.
					if(this.informationList == null || this.informationList.getData().getRowsCount() <= 0)
					{
						this.informationList = (InformationListRes) content;
					}
					else
					{
						List<Information> list = this.informationList.getData().getList();
						this.informationList = (InformationListRes) content;
						this.informationList.getData().getList().addAll(0, list);
					}
					
					this.informationListControl.setCurrentPage(this.informationList.getData().getCurrentPage());
					
					if(this.informationList.getData().getCurrentPage() < this.informationList.getData().getPageCount())
					{
						this.informationListControl.setNextPage(this.informationList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.informationListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 901;

					handler.sendMessage(message);
				}
			}
			break;
			case 902:
			{
				if (content != null)
				{
					// Same merge and next-page rules as case 201, using sentInformationList and its
					// own control.
					if(this.sentInformationList == null || this.sentInformationList.getData().getRowsCount() <= 0)
					{
						this.sentInformationList = (InformationListRes) content;
					}
					else
					{
						List<Information> list = this.sentInformationList.getData().getList();
						this.sentInformationList = (InformationListRes) content;
						this.sentInformationList.getData().getList().addAll(0, list);
					}
					
					this.sentInformationListControl.setCurrentPage(this.sentInformationList.getData().getCurrentPage());
					
					if(this.sentInformationList.getData().getCurrentPage() < this.sentInformationList.getData().getPageCount())
					{
						this.sentInformationListControl.setNextPage(this.sentInformationList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.sentInformationListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 902;

					handler.sendMessage(message);
				}
			}
			break;
			case 903:
			{
				if(content != null)
				{
					this.deleteInformationRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 903;

					handler.sendMessage(message);
				}
			}
			break;
			case 904:
			{
				if(content != null)
				{
					this.sendInformationRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 904;

					handler.sendMessage(message);
				}
			}
			break;
			case 1001:
			{
				if (content != null)
				{
					// Circle rows merge as in case 201, using circleList and circleListControl.
					if(this.circleList == null || this.circleList.getData().getRowsCount() <= 0)
					{
						this.circleList = (CircleListRes) content;
					}
					else
					{
						List<Circle> list = this.circleList.getData().getList();
						this.circleList = (CircleListRes) content;
						this.circleList.getData().getList().addAll(0, list);
					}
					
					this.circleListControl.setCurrentPage(this.circleList.getData().getCurrentPage());
					
					if(this.circleList.getData().getCurrentPage() < this.circleList.getData().getPageCount())
					{
						this.circleListControl.setNextPage(this.circleList.getData().getCurrentPage() + 1);
					}
					else
					{
						this.circleListControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 1001;

					handler.sendMessage(message);
				}
			}
			break;
			case 1003:
			{
				if(content != null)
				{
					this.deleteCircleRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1003;

					handler.sendMessage(message);
				}
			}
			break;
			case 1002:
			{
				if(content != null)
				{
					this.publishCircleRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1002;

					handler.sendMessage(message);
				}
			}
			break;
			case 1004:
			{
				if(content != null)
				{
					this.praiseRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1004;

					handler.sendMessage(message);
				}
			}
			break;
			case 1005:
			{
				if(content != null)
				{
					this.cancelPraiseRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1005;

					handler.sendMessage(message);
				}
			}
			break;
			case 1006:
			{
				if(content != null)
				{
					this.commentRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1006;

					handler.sendMessage(message);
				}
			}
			break;
			case 1101:
			{
				if(content != null)
				{
					this.activitySubmitRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1101;

					handler.sendMessage(message);
				}
			}
			break;
			case 1102:
			{
				if (content != null)
				{
					// Publicity rows merge as in case 201, using publicityActivities and
					// publicityActivitiesControl.
					if(this.publicityActivities == null || this.publicityActivities.getData().getRowsCount() <= 0)
					{
						this.publicityActivities = (PublicityActivitiesListRes) content;
					}
					else
					{
						List<PublicityActivities> list = this.publicityActivities.getData().getList();
						this.publicityActivities = (PublicityActivitiesListRes) content;
						this.publicityActivities.getData().getList().addAll(0, list);
					}
					
					this.publicityActivitiesControl.setCurrentPage(this.publicityActivities.getData().getCurrentPage());
					
					if(this.publicityActivities.getData().getCurrentPage() < this.publicityActivities.getData().getPageCount())
					{
						this.publicityActivitiesControl.setNextPage(this.publicityActivities.getData().getCurrentPage() + 1);
					}
					else
					{
						this.publicityActivitiesControl.setNextPage(-1);
					}

					Message message = new Message();
					message.what = 1102;

					handler.sendMessage(message);
				}
			}
			break;
			case 1103:
			{
				if(content != null)
				{
					this.submitPublicityRes = (BaseRes)content;
					
					Message message = new Message();
					message.what = 1103;

					handler.sendMessage(message);
				}
			}
			break;
			case 10001:
			{
				if(content != null)
				{
					// Like the other single-result cases, it stores the cast reply and posts its
					// id.
					this.updateVersion = (UpdateversionRes)content;
					
					Message message = new Message();
					message.what = 10001;

					handler.sendMessage(message);
				}
			}
			break;
		}
	}

	/**
	 * The getters return the last stored reply, or null until the first success for that id. None
	 * of them sends a request.
	 */
	public BaseRes getQuitRes()
	{
		return quitRes;
	}

	public BaseRes getJoinRes()
	{
		return joinRes;
	}
	
	public UserRes getUserRes()
	{
		return userRes;
	}

	public BaseRes getRegisterRes()
	{
		return registerRes;
	}
	
	public VerificationCodeRes getVerifyCodeRes()
	{
		return verifyCodeRes;
	}
	
	public VerificationCodeRes getRetrieveCodeRes()
	{
		return retrieveCodeRes;
	}

	public BaseRes getVolunteerSaveRes()
	{
		return volunteerSaveRes;
	}
	
	public BaseRes getActivitySubmitRes()
	{
		return activitySubmitRes;
	}
	
	public TotalServiceDurationRes getServiceDurationRes()
	{
		return serviceDurationRes;
	}
	
	public VolunteerInfoRes getVolunteerInfoRes()
	{
		return volunteerInfoRes;
	}
	
	public NewFriendsCountRes getNewFriendsCountRes()
	{
		return newFriendsCountRes;
	}
	
	/**
	 * Returns the merged list, holding every row loaded since the list was last cleared, not only
	 * the latest page.
	 */
	public ActivitiesListRes getActivities()
	{
		return activities;
	}
	
	/**
	 * The same object the load methods read, so changes made through its own setters affect the
	 * next request.
	 */
	public PageControlData getActivitiesPageControl()
	{
		return activitiesPageControl;
	}
	
	public ActivitiesListRes getRecruitingActivities()
	{
		return recruitingActivities;
	}
	
	public PageControlData getRecruitingActivitiesControl()
	{
		return recruitingActivitiesControl;
	}
	
	public ActivitiesListRes getUnderwayActivitiesList()
	{
		return underwayActivities;
	}
	
	public PageControlData getUnderwayActivitiesControl()
	{
		return underwayActivitiesControl;
	}
	
	/**
	 * Holds only the latest id 208 reply, with no rows merged from earlier calls.
	 */
	public ActivitiesListRes getSearchActivities()
	{
		return searchActivities;
	}
	
	/**
	 * Holds the merged rows from every id 204 reply since the list was last cleared.
	 */
	public ActivitiesListRes getActivitySearchList()
	{
		return activitySearchList;
	}
	
	public PageControlData getActivitySearchListControl()
	{
		return activitySearchListControl;
	}
	
	public ActivitiesRes getActivityDetail()
	{
		return activityDetail;
	}
	
	public BaseInfosListRes getBaseInfos()
	{
		return baseInfos;
	}
	
	public ArticleListRes getArticleList()
	{
		return articleList;
	}
	
	public ArticleRes getArticle()
	{
		return article;
	}
	
	public StarVolunteerListRes getStarVolunteers()
	{
		return starVolunteers;
	}
	
	public FriendListRes getMyFriendsRes()
	{
		return friendList;
	}
	
	public FriendListRes getNewFriendsRes()
	{
		return friendRequests;
	}
	
	public StarOrganizationListRes getStarOrganizations()
	{
		return starOrganizations;
	}
	
	public StarOrganizationListRes getRecommendOrganizations()
	{
		return recommendOrganizations;
	}
	
	public OrganizationListRes getOrganizationList()
	{
		return organizationList;
	}
	
	public PageControlData getOrganizationListControl()
	{
		return organizationListControl;
	}
	
	public OrganizationRes getOrganization()
	{
		return organization;
	}
	
	public VolunteerListRes getVolunteerList()
	{
		return volunteerList;
	}
	
	public PageControlData getVolunteerListControl()
	{
		return volunteerListControl;
	}
	
	public BaseRes getOrgVolunteerCheckRes()
	{
		return orgVolunteerCheckRes;
	}
	
	public BaseRes getOrgVolunteerDeleteRes()
	{
		return orgVolunteerDeleteRes;
	}
	
	public ServiceTimeListRes getServiceTimeList()
	{
		return serviceTimeList;
	}
	
	public PageControlData getServiceTimeListControl()
	{
		return serviceTimeListControl;
	}
	
	public BaseRes getActivityEnrollRes()
	{
		return activityEnrollRes;
	}
	
	public BaseRes getActivityUserCheckRes()
	{
		return activityUserCheckRes;
	}
	
	public AreaListRes getAreaList()
	{
		return areaList;
	}
	
	public BaseRes getCheckInOutRes()
	{
		return checkInOutRes;
	}
	
	public BaseRes getChangePasswordRes()
	{
		return changePasswordRes;
	}
	
	public BaseRes getRetrievePasswordRes()
	{
		return retrievePasswordRes;
	}
	
	public BaseRes getAddFriendResult()
	{
		return addFriendRes;
	}
	
	public BaseRes getAgreeRes()
	{
		return agreeFriendRes;
	}
	
	public BaseRes getRejectRes()
	{
		return rejectFriendRes;
	}
	
	public BaseRes getFriendDeleteRes()
	{
		return deleteFriendRes;
	}

	public InformationListRes getInformationList()
	{
		return informationList;
	}
	
	/**
	 * Setting null makes the next id 901 reply replace the list instead of merging into it. The
	 * page control is separate and must be reset through setInformationListControl.
	 */
	public void setInformationList(InformationListRes informationList)
	{
		this.informationList = informationList;
	}
	
	public PageControlData getInformationListControl()
	{
		return informationListControl;
	}
	
	public InformationListRes getSentInformationList()
	{
		return sentInformationList;
	}
	
	/**
	 * Setting null makes the next id 902 reply replace the list. The control is reset through
	 * setSentInformationListControl.
	 */
	public void setSentInformationList(InformationListRes sentInformationList)
	{
		this.sentInformationList = sentInformationList;
	}
	
	public PageControlData getSentInformationListControl()
	{
		return sentInformationListControl;
	}

	public CircleListRes getCircleList()
	{
		return circleList;
	}
	
	/**
	 * Setting null makes the next id 1001 reply replace the list instead of merging into it.
	 */
	public void setCircleList(CircleListRes circleList)
	{
		this.circleList = circleList;
	}
	
	public PageControlData getCircleListControl()
	{
		return circleListControl;
	}
	
	public PublicityActivitiesListRes getPublicityActivities()
	{
		return publicityActivities;
	}

	/**
	 * Setting null makes the next id 1102 reply replace the list instead of merging into it.
	 */
	public void setPublicityActivitiesRes(PublicityActivitiesListRes publicityActivities)
	{
		this.publicityActivities = publicityActivities;
	}
	
	public PageControlData getPublicityActivitiesControl()
	{
		return publicityActivitiesControl;
	}
	
	public BaseRes getDeleteInformationRes()
	{
		return deleteInformationRes;
	}
	
	public BaseRes getInfoSendRes()
	{
		return sendInformationRes;
	}
	
	public BaseRes getDeleteCircleRes()
	{
		return deleteCircleRes;
	}
	
	public BaseRes getAddCircleRes()
	{
		return publishCircleRes;
	}
	
	public BaseRes getPraiseRes()
	{
		return praiseRes;
	}
	
	public BaseRes getCancelPraiseRes()
	{
		return cancelPraiseRes;
	}
	
	public BaseRes getCommentRes()
	{
		return commentRes;
	}
	
	public BaseRes getSubmitPublicityRes()
	{
		return submitPublicityRes;
	}
	
	/**
	 * Setting null makes the next id 302 reply replace the list instead of merging into it.
	 */
	public void setVolunteerList(VolunteerListRes volunteerList)
	{
		this.volunteerList = volunteerList;
	}
	
	/**
	 * loadVolunteers reads this field on each call, so the control set here decides which page the
	 * next request sends.
	 */
	public void setVolunteerListControl(PageControlData volunteerListControl)
	{
		this.volunteerListControl = volunteerListControl;
	}
	
	/**
	 * Setting null makes the next id 402 reply replace the list instead of merging into it.
	 */
	public void setOrganizationListRes(OrganizationListRes organizationList)
	{
		this.organizationList = organizationList;
	}
	
	/**
	 * loadOrganizationList reads this field on each call, so the control set here decides the next
	 * page sent.
	 */
	public void setOrganizationPageControl(PageControlData organizationListControl)
	{
		this.organizationListControl = organizationListControl;
	}

	/**
	 * Setting null makes the next id 501 reply replace the list instead of merging into it.
	 */
	public void setServiceTimeListRes(ServiceTimeListRes serviceTimeList)
	{
		this.serviceTimeList = serviceTimeList;
	}
	
	/**
	 * loadServiceTimes reads this field on each call, so the control set here decides the next
	 * page sent.
	 */
	public void setServiceTimeControl(PageControlData serviceTimeListControl)
	{
		this.serviceTimeListControl = serviceTimeListControl;
	}
	
	/**
	 * Setting null makes the next id 201 reply replace the list instead of merging into it.
	 */
	public void setActivities(ActivitiesListRes activities)
	{
		this.activities = activities;
	}
	
	/**
	 * loadActivities reads this field on each call, so the control set here decides the next page
	 * sent.
	 */
	public void setActivitiesPageControl(PageControlData activitiesPageControl)
	{
		this.activitiesPageControl = activitiesPageControl;
	}

	/**
	 * Setting null makes the next id 202 reply replace the list instead of merging into it.
	 */
	public void setRecruitingActivities(ActivitiesListRes recruitingActivities)
	{
		this.recruitingActivities = recruitingActivities;
	}

	public void setRecruitingActivitiesControl(PageControlData recruitingActivitiesControl)
	{
		this.recruitingActivitiesControl = recruitingActivitiesControl;
	}

	/**
	 * Setting null makes the next id 203 reply replace the list instead of merging into it.
	 */
	public void setUnderwayActivitiesList(ActivitiesListRes underwayActivities)
	{
		this.underwayActivities = underwayActivities;
	}

	public void setUnderwayActivitiesControl(PageControlData underwayActivitiesControl)
	{
		this.underwayActivitiesControl = underwayActivitiesControl;
	}

	/**
	 * Setting null makes the next id 204 reply replace the list instead of merging into it.
	 */
	public void setActivitySearchList(ActivitiesListRes activitySearchList)
	{
		this.activitySearchList = activitySearchList;
	}

	/**
	 * Sets activitySearchListControl, which both loadActivitySearchList and
	 * loadMoreActivitySearchList read.
	 */
	public void setSearchPageControl(PageControlData activitySearchListControl)
	{
		this.activitySearchListControl = activitySearchListControl;
	}
	
	/**
	 * requestInformationList reads this field on each call, so the control set here decides the
	 * next page sent.
	 */
	public void setInformationListControl(PageControlData informationListControl)
	{
		this.informationListControl = informationListControl;
	}

	public void setSentInformationListControl(PageControlData sentInformationListControl)
	{
		this.sentInformationListControl = sentInformationListControl;
	}
	
	/**
	 * requestCircleList reads this field on each call, so the control set here decides the next
	 * page sent.
	 */
	public void setCircleListControl(PageControlData circleListControl)
	{
		this.circleListControl = circleListControl;
	}

	/**
	 * loadPublicityActivities reads this field on each call, so the control set here decides the
	 * next page sent.
	 */
	public void setPublicityActivitiesControl(PageControlData publicityActivitiesControl)
	{
		this.publicityActivitiesControl = publicityActivitiesControl;
	}
}
