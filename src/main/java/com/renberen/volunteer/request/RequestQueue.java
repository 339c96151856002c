/*
 * Turns a numeric request id and an untyped parameter array into a typed call on ApiRequests, off
 * the caller's thread. enqueue wraps the id, the array and the listener in a Runnable for the
 * shared executor. dispatch then switches on the id, casts each slot of the array to the type that
 * call takes, and passes the listener and id along. All requests share one thread, so a slow call
 * delays every request queued behind it. The caller must build the array in exactly the order and
 * types its case expects, because nothing checks it before the casts.
 */
package com.renberen.volunteer.request;

import com.renberen.volunteer.model.RegisterUser;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.model.request.Activities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the ApiRequests call of each request id on one worker thread, in the order they were
 * enqueued. The params are ApiManager's, passed by position, followed by the listener and the id.
 */
public class RequestQueue
{
	/**
	 * Created once when the class loads, so getInstance needs no locking, and every caller shares
	 * the same executor and therefore the same ordering.
	 */
	private static final RequestQueue instance = new RequestQueue();

	/**
	 * A single-thread executor means two dispatch calls never overlap, even when they are enqueued
	 * from different threads.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable runnable)
		{
			Thread thread = new Thread(runnable, "RequestQueue");
			// The thread is a daemon, so pending work does not keep the JVM alive. Requests still
			// queued at exit never run.
			thread.setDaemon(true);
			return thread;
		}
	});

	public static RequestQueue getInstance()
	{
		return instance;
	}

	/**
	 * Returns at once, and the call runs later on the worker. The array is read only when the
	 * request runs, so changing its slots after enqueue changes what is sent.
	 */
	public void enqueue(final short id, final Object[] params, final ResultListener listener)
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// A slot of the wrong type throws ClassCastException here, and too short an array
				// throws ArrayIndexOutOfBoundsException. Either happens on the worker before any
				// ApiRequests call, so the listener hears nothing.
				dispatch(id, params, listener);
			}
		});
	}

	/**
	 * The activity lists take activityname, userId, type and state, which ApiManager does not pass
	 * for 201/202/203 (all, recruiting, underway: state 0, 1, 2) and state for 204/208 (0).
	 */
	private void dispatch(short id, Object[] p, ResultListener l)
	{
		// An id with no case matches nothing and does nothing, so its listener is never called.
		switch (id)
		{
			case 101:
				ApiRequests.loginUser((String) p[0], (String) p[1], l, id);
				break;
			case 102:
				ApiRequests.register((RegisterUser) p[0], l, id);
				break;
			case 103:
				// Like most read requests, 103 starts with a Boolean in p[0] and a String in p[1].
				// Calls such as 104, 206 and 303 start straight with Strings.
				ApiRequests.getVolunteerInfo((Boolean) p[0], (String) p[1], l, id);
				break;
			case 104:
				ApiRequests.updatePassword((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 105:
				ApiRequests.saveVolunteerInfo((VolunteerInfo) p[0], l, id);
				break;
			case 106:
				ApiRequests.getVerificationCode((String) p[0], l, id);
				break;
			case 107:
				ApiRequests.sendVerificationCode((String) p[0], l, id);
				break;
			case 108:
				ApiRequests.checkPhoneCode((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 201:
				// ApiManager.userId is read when the request runs, not when it was enqueued.
				// Example: enqueue(202, {true, "k", 1, 10}, l) calls getActivitiesList(true, "k",
				// "", ApiManager.userId, 0, 1, 1, 10, l, 202).
				ApiRequests.getActivitiesList((Boolean) p[0], (String) p[1], "", ApiManager.userId, 0, 0, (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 202:
				ApiRequests.getActivitiesList((Boolean) p[0], (String) p[1], "", ApiManager.userId, 0, 1, (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 203:
				ApiRequests.getActivitiesList((Boolean) p[0], (String) p[1], "", ApiManager.userId, 0, 2, (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 204:
			// 204 and 208 share one call and differ only in the id passed on last. Their array
			// needs seven slots: a Boolean, three Strings, then three Integers.
			case 208:
				ApiRequests.getActivitiesList((Boolean) p[0], (String) p[1], (String) p[2], (String) p[3], (Integer) p[4], 0, (Integer) p[5], (Integer) p[6], l, id);
				break;
			case 205:
				ApiRequests.getActivities((Boolean) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 206:
				ApiRequests.enrollActivity((String) p[0], (String) p[1], l, id);
				break;
			case 207:
				ApiRequests.checkActivityUser((String) p[0], (String) p[1], (String) p[2], (Integer) p[3], l, id);
				break;
			case 301:
				ApiRequests.getStarVolunteerList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 302:
				// The slot types do not follow a plain run: p[3] is an Integer and p[4] a String,
				// so swapping them fails with ClassCastException.
				ApiRequests.getVolunteerList((Boolean) p[0], (String) p[1], (String) p[2], (Integer) p[3], (String) p[4], (Integer) p[5], (Integer) p[6], l, id);
				break;
			case 303:
				ApiRequests.joinOrganization((String) p[0], (String) p[1], l, id);
				break;
			case 304:
				ApiRequests.quitOrganization((String) p[0], (String) p[1], l, id);
				break;
			case 401:
				ApiRequests.getStarOrganizationList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 402:
				// Unlike 302, 402 takes three Strings before its three Integers.
				ApiRequests.getOrganizationList((Boolean) p[0], (String) p[1], (String) p[2], (String) p[3], (Integer) p[4], (Integer) p[5], (Integer) p[6], l, id);
				break;
			case 403:
				ApiRequests.getRecommendOrganizationList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 404:
				ApiRequests.getOrganization((Boolean) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 405:
				ApiRequests.checkOrgVolunteer((String) p[0], (String) p[1], (Integer) p[2], l, id);
				break;
			case 406:
				ApiRequests.removeOrgVolunteer((String) p[0], (String) p[1], l, id);
				break;
			case 501:
				ApiRequests.getServiceTimeList((Boolean) p[0], (String) p[1], (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 502:
				ApiRequests.getTotalServiceDuration((Boolean) p[0], (String) p[1], l, id);
				break;
			case 601:
				// Only p[0] is read. Any further slots are ignored.
				ApiRequests.getAreaList((Boolean) p[0], l, id);
				break;
			case 602:
				ApiRequests.checkInOut((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 603:
				ApiRequests.getBaseInfosList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 701:
				ApiRequests.getArticleList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 702:
				ApiRequests.getArticle((Boolean) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 801:
				ApiRequests.getFriendList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 802:
				ApiRequests.getNewFriendsCount((Boolean) p[0], (String) p[1], l, id);
				break;
			case 803:
				ApiRequests.getNewFriendList((Boolean) p[0], (String) p[1], l, id);
				break;
			case 804:
				ApiRequests.applyFriend((String) p[0], (String) p[1], l, id);
				break;
			case 805:
				ApiRequests.agreeFriend((String) p[0], (String) p[1], l, id);
				break;
			case 806:
				ApiRequests.refuseFriend((String) p[0], (String) p[1], l, id);
				break;
			case 807:
				ApiRequests.deleteFriend((String) p[0], (String) p[1], l, id);
				break;
			case 901:
				// 901, 902, 1001 and 1102 share the shape Boolean, String, Integer, Integer, as
				// 501 does.
				ApiRequests.getInformationList((Boolean) p[0], (String) p[1], (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 902:
				ApiRequests.getInformationHistory((Boolean) p[0], (String) p[1], (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 903:
				ApiRequests.deleteNews((String) p[0], (String) p[1], l, id);
				break;
			case 904:
				ApiRequests.sendNews((String) p[0], (String) p[1], (String) p[2], (String) p[3], l, id);
				break;
			case 1001:
				ApiRequests.getCircleList((Boolean) p[0], (String) p[1], (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 1002:
				ApiRequests.publishCircle((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 1003:
				ApiRequests.deletePublish((String) p[0], l, id);
				break;
			case 1004:
				ApiRequests.praiseCircle((String) p[0], (String) p[1], l, id);
				break;
			case 1005:
				ApiRequests.cancelPraise((String) p[0], (String) p[1], l, id);
				break;
			case 1006:
				ApiRequests.commentCircle((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
			case 1101:
				// 1101, like 102 and 105, takes one model object in p[0] rather than loose fields.
				ApiRequests.submitActivities((Activities) p[0], l, id);
				break;
			case 1102:
				ApiRequests.getPublicityActivitiesList((Boolean) p[0], (String) p[1], (Integer) p[2], (Integer) p[3], l, id);
				break;
			case 1103:
				ApiRequests.publishActivity((String) p[0], (String) p[1], (String) p[2], l, id);
				break;
		}
	}
}
