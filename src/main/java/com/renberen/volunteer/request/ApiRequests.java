/*
 * Runs each server call of the volunteer app as one static method that returns only after the
 * matching VolunteerApi method has returned on the caller's own thread. The returned String is
 * checked, turned into a typed response object by ResponseParser and passed to a ResultListener.
 * All request methods share the class monitor, which lets only one of them run at a time. They
 * also share the requesting flag, which brackets the VolunteerApi call, and the paused flag. Each
 * request method clears paused on entry, while pause() and resume() set it under a separate lock
 * object. No set-up call is needed before the first request.
 */
package com.renberen.volunteer.request;

import com.renberen.core.parser.ResponseParser;
import com.renberen.volunteer.display.AppConfig;
import com.renberen.volunteer.model.RegisterUser;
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

/**
 * Static entry points for the server calls. Each request method gets its response from VolunteerApi,
 * passes it to ResponseParser with a response class, and reports back through the ResultListener.
 * Both onSuccess and onError carry the caller's short tag, so one listener can serve several
 * requests. Every request method is static synchronized on the class, so only one runs at a time
 * and a slow call holds up all the others. The listener is called on the caller's thread while
 * that monitor is still held. Java monitors are reentrant, so a listener that starts another
 * request from inside a callback does not block on itself.
 */
public class ApiRequests {
    /**
     * Public, so any class can read or write it directly. pause() and resume() write it while
     * holding lock, but each request method writes and reads it while holding only the class
     * monitor. The two monitors are different objects, so neither one orders those writes against
     * the other.
     */
    public static boolean paused = false;
    /**
     * Guards only pause() and resume(). It is a different object from the ApiRequests.class
     * monitor taken by the synchronized static request methods, so pause() can enter while a
     * request method is still inside its VolunteerApi call, and cancel() is reached at that
     * moment.
     */
    private static Object lock = new Object();
    /**
     * Set to true just before the VolunteerApi call and back to false straight after. It is true
     * only while that call runs, not while the response is parsed or the listener runs.
     * setRequesting can overwrite it at any time.
     */
    private static boolean requesting = false;

    /**
     * Only clears the flag. It starts nothing and repeats no request that was skipped or
     * cancelled. Each request method clears the same flag on entry anyway, so a later request runs
     * whether or not resume() was called first.
     */
    public static void resume() {
        // Taking lock makes this wait while pause() is still inside its cancel() call. A resume()
        // therefore cannot clear the flag between pause() setting it and the cancel request being
        // made.
        synchronized (lock) {
            paused = false;
        }
    }

    /**
     * Fetches the update-version info as an UpdateversionRes. Every request method below follows
     * these same steps. A non-empty response and a non-null result give onSuccess(type, res). A
     * null result gives onError(type, AppConfig.requestErrorMessage). A null or empty response
     * gives onError(type, AppConfig.requestFailedMessage). A skipped request or an exception thrown
     * before a callback gives no callback at all.
     */
    public synchronized static void checkUpdate(ResultListener resultListener, short type) {
        // Cleared on every entry, so a pause() made before this method got the class monitor does
        // not stop it. The skip in the test below can happen only if pause(), or a direct write to
        // the public flag, lands on another thread between this write and that test.
        paused = false;
        // waitIfPaused has an empty body, so this returns at once. With the flag just cleared,
        // there would be nothing to wait for here in any case.
        waitIfPaused();
        // The try covers the VolunteerApi call, the parse and both listener callbacks. A
        // RuntimeException thrown by onSuccess is therefore caught below as well, and no onError
        // follows it.
        try {
            if (!paused) {
                // Covers the VolunteerApi call only; it is reset on the line after the call.
                requesting = true;
                // getInstance() is called afresh on each request. The returned String goes to the
                // parser unchanged, with no trimming, so a response made only of spaces passes the
                // empty test below and is handed to the parser.
                String response = VolunteerApi.getInstance().updateVersion();
                // If updateVersion() throws, this reset is skipped and requesting stays true until
                // the next request method sets it or setRequesting is called.
                requesting = false;
                // The null test comes first so equals() is never called on null. An empty
                // response counts as a failed request, the same as null, and is reported with
                // requestFailedMessage.
                if (response != null && !response.equals("")) {
                    // A null parse result is reported with requestErrorMessage, not
                    // requestFailedMessage. This lets the listener tell a missing response apart from
                    // one that could not be parsed.
                    UpdateversionRes res = ResponseParser.getInstance().parse(response,
                            UpdateversionRes.class);
                    // Example: if the parser returns an UpdateversionRes and the caller passed tag
                    // 1, the listener gets onSuccess(1, res) with that same object. This method
                    // keeps no reference to it once it returns.
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            // Only a stack trace is printed. The exception does not reach the caller, which sees a
            // normal return, so a caller cannot tell from the return alone whether a callback was
            // made.
            e.printStackTrace();
        }
    }

    /**
     * Sends the RegisterUser through register and reports a BaseRes.
     */
    public synchronized static void register(RegisterUser registerUser, ResultListener resultListener, short type) {
        // Timing example: thread A calls pause() while thread B is waiting for the class monitor
        // to run register. Once B gets in, this write sets the flag back to false, so B's request
        // goes ahead even though the pause came first.
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // registerUser is handed to register as the same object reference. This method
                // neither reads it nor tests it for null, so a null goes on to register as it is.
                String response = VolunteerApi.getInstance().register(registerUser);
                requesting = false;
                // A response made only of whitespace is not equal to the empty String, so it is
                // not treated as failed here. It goes to the parser, and if the parser returns
                // null for it, the listener gets requestErrorMessage rather than
                // requestFailedMessage.
                if (response != null && !response.equals("")) {
                    // Every request method without a useCache flag parses into BaseRes, except
                    // checkUpdate, getVerificationCode, sendVerificationCode and loginUser. None
                    // of the methods that take useCache uses BaseRes.
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    // onSuccess means only that the response was non-empty and parsed to a
                    // non-null BaseRes. No field of res is read here, so any result the server
                    // reports inside it is for the listener to inspect.
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        // onError carries only the tag and a message taken from AppConfig. The
                        // response String is not passed on, so the listener cannot see what failed
                        // to parse.
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the VolunteerInfo through volInfoUpdate and reports a BaseRes.
     */
    public synchronized static void saveVolunteerInfo(VolunteerInfo volunteerInfo, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // volunteerInfo is passed to volInfoUpdate by reference, with no null check and no
                // copy made here. Changes the caller makes to the object after this method returns
                // do not affect the request already sent.
                String response = VolunteerApi.getInstance()
                        .volInfoUpdate(volunteerInfo);
                // Reset before parsing, so requesting is already false while the parser and both
                // callbacks run. A listener that reads the flag from inside onSuccess sees false,
                // unless setRequesting has changed it since.
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        // One listener object can serve many requests, because the tag comes back
                        // unchanged. For example, tag 2 for this save and tag 3 for a
                        // getVolunteerInfo call let the listener tell which result or error
                        // belongs to which call.
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the Activities through releaseActivity and reports a BaseRes.
     */
    public synchronized static void submitActivities(Activities activities, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // activities goes to releaseActivity as received. This method builds nothing from
                // it and sends nothing besides it.
                String response = VolunteerApi.getInstance().releaseActivity(activities);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        // The parse also runs inside the class monitor, so a large response delays
                        // the next queued request by the parse time as well as the network time.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    // Example: if releaseActivity returns an empty String, the listener gets
                    // onError(type, requestFailedMessage) with the caller's tag. That is the same
                    // outcome as a null return, so the listener cannot tell those two cases apart.
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses codeGet(phone) and reports a VerificationCodeRes. sendVerificationCode uses the
     * same response class with a different VolunteerApi call.
     */
    public synchronized static void getVerificationCode(String phone, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // phone is handed to codeGet as it is. No format or length check happens here, so
                // a malformed number still reaches VolunteerApi and is judged only by what comes
                // back.
                String response = VolunteerApi.getInstance().codeGet(phone);
                requesting = false;
                if (response != null && !response.equals("")) {
                    VerificationCodeRes res = ResponseParser.getInstance().parse(response,
                            VerificationCodeRes.class);
                    if (res != null) {
                        // Example: with tag 7, a parsed VerificationCodeRes arrives as
                        // onSuccess(7, res). sendVerificationCode reports the same class, so a
                        // listener shared by both can tell the results apart only if the two calls
                        // use different tags.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgVolCheck(volId, userId, state) and reports a BaseRes.
     * state is passed through with no range check here.
     */
    public synchronized static void checkOrgVolunteer(String volId, String userId, int state, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // volId and userId are both Strings, so swapping them compiles. state goes on as
                // the int it was given.
                String response = VolunteerApi.getInstance().orgVolCheck(volId, userId, state);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses login(phone, password) and reports a UserRes rather than a BaseRes. Both
     * arguments are passed to login as given.
     */
    public synchronized static void loginUser(String phone, String password, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // The password String is sent as received. Nothing here trims, encodes or clears
                // it before the call.
                String response = VolunteerApi.getInstance()
                        .login(phone, password);
                requesting = false;
                if (response != null && !response.equals("")) {
                    UserRes res = ResponseParser.getInstance().parse(response,
                            UserRes.class);
                    if (res != null) {
                        // The UserRes is handed over as soon as it parses. This method stores no
                        // user or session state from it, so keeping the logged-in user is left to
                        // the listener.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses actUserCheck(actId, volId, userId, state) and reports a BaseRes.
     */
    public synchronized static void checkActivityUser(String actId, String volId, String userId, int state, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // Four values go in this order: actId, volId, userId, state. The three ids are
                // Strings, so the compiler does not catch two of them being swapped.
                String response = VolunteerApi.getInstance()
                        .actUserCheck(actId, volId, userId, state);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses volCard(cardType, userId, activityId) and reports a BaseRes.
     */
    public synchronized static void checkInOut(String cardType, String userId, String activityId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .volCard(cardType, userId, activityId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses sendNews(acceptorId, senderId, content, image) and reports a BaseRes. All
     * four are Strings, so a swapped order still compiles.
     */
    public synchronized static void sendNews(String acceptorId, String senderId, String content, String image, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // image is a String like the other three arguments and is forwarded unchanged. Its
                // content is not examined here.
                String response = VolunteerApi.getInstance()
                        .sendNews(acceptorId, senderId, content,
                                image);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes neither monitor, so it can change the flag while a request method is running. The next
     * request method overwrites it when it calls VolunteerApi.
     */
    public static void setRequesting(boolean mRequesting) {
        requesting = mRequesting;
    }

    /**
     * Uses areaInfos(useCache) and reports an AreaListRes. Wherever a method takes
     * useCache, it is handed to VolunteerApi unchanged.
     */
    public synchronized static void getAreaList(boolean useCache, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // With useCache true or false the steps after this call are the same: a null or
                // empty String still gives requestFailedMessage, and a null parse result still
                // gives requestErrorMessage.
                String response = VolunteerApi.getInstance().areaInfos(useCache);
                requesting = false;
                if (response != null && !response.equals("")) {
                    AreaListRes res = ResponseParser.getInstance().parse(response,
                            AreaListRes.class);
                    if (res != null) {
                        // The AreaListRes is passed on exactly as the parser returned it. This
                        // class neither inspects it nor changes it.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses fwscList(useCache, userId, pageIndex, pageSize) and reports a
     * ServiceTimeListRes. The paging values are not checked here.
     */
    public synchronized static void getServiceTimeList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .fwscList(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    ServiceTimeListRes res = ResponseParser.getInstance().parse(response,
                            ServiceTimeListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses totalServiceDuration(useCache, areaId) and reports a TotalServiceDurationRes.
     */
    public synchronized static void getTotalServiceDuration(boolean useCache, String areaId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // areaId is the only key besides useCache. getStarVolunteerList, getArticleList
                // and getStarOrganizationList pass the same useCache and areaId pair to their own
                // VolunteerApi calls.
                String response = VolunteerApi.getInstance()
                        .totalServiceDuration(useCache, areaId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    TotalServiceDurationRes res = ResponseParser.getInstance().parse(response,
                            TotalServiceDurationRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses volList with its arguments in the order received and reports a
     * VolunteerListRes. currentPage and pageSize are not checked here.
     */
    public synchronized static void getVolunteerList(boolean useCache, String zyzname, String wjId, int queryType, String volunteerId,
                                                     int currentPage, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .volList(useCache, zyzname, wjId, queryType, volunteerId, currentPage, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    VolunteerListRes res = ResponseParser.getInstance().parse(response,
                            VolunteerListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses actInfo(useCache, actId, userId) and reports an ActivitiesRes.
     */
    public synchronized static void getActivities(boolean useCache, String actId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .actInfo(useCache, actId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    ActivitiesRes res = ResponseParser.getInstance().parse(response,
                            ActivitiesRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses actList and reports an ActivitiesListRes. queryType, state,
     * currentPage and pageSize are all ints passed in this order, so a swap compiles
     * silently.
     */
    public synchronized static void getActivitiesList(boolean useCache, String areaId, String activityName, String userId,
                                                      int queryType, int state, int currentPage, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .actList(useCache, areaId, activityName, userId, queryType, state, currentPage, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    ActivitiesListRes res = ResponseParser.getInstance().parse(response,
                            ActivitiesListRes.class);
                    if (res != null) {
                        // Only a null from the parser counts as an error. A parsed result that
                        // holds no entries still arrives through onSuccess, so an empty page has
                        // to be detected by the listener.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgList and reports an OrganizationListRes. currentPage comes before pageSize,
     * as in getActivitiesList.
     */
    public synchronized static void getOrganizationList(boolean useCache, String areaId, String organizationName, String userId,
                                                        int queryType, int currentPage, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgList(useCache, areaId, organizationName, userId, queryType, currentPage, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    OrganizationListRes res = ResponseParser.getInstance().parse(response,
                            OrganizationListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not take the class monitor, so it can run on another thread while a request method is
     * still waiting on VolunteerApi. It never waits for that request to end.
     */
    public static void pause() {
        synchronized (lock) {
            // While this stays true, a request method that is already past its own reset but has
            // not yet reached its if (!paused) test can skip the server call and give no callback.
            // A request method that starts afterwards clears the flag again, so this does not hold
            // back later requests.
            paused = true;
            // What cancel() does to a call in progress is up to VolunteerApi. If that call then
            // returns null or an empty String, the waiting request method reports
            // requestFailedMessage. If it throws, the catch block prints the trace and no callback
            // is made.
            VolunteerApi.getInstance().cancel();
        }
    }

    /**
     * Uses phoneCode(account) and reports a VerificationCodeRes, the same class as
     * getVerificationCode.
     */
    public synchronized static void sendVerificationCode(String account, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                // sendVerificationCode and getVerificationCode set this flag in the same way. It
                // does not record which request is running, only that one is.
                requesting = true;
                // account is passed to phoneCode as it is. checkPhoneCode also takes an account
                // String as its first argument, and this method stores nothing for that later
                // call, so the caller has to keep the value.
                String response = VolunteerApi.getInstance().phoneCode(account);
                requesting = false;
                if (response != null && !response.equals("")) {
                    VerificationCodeRes res = ResponseParser.getInstance().parse(response,
                            VerificationCodeRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses actEnroll(actId, userId) and reports a BaseRes.
     */
    public synchronized static void enrollActivity(String actId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .actEnroll(actId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        // Each invocation sends one actEnroll call. Calling twice sends two
                        // requests, because nothing here remembers earlier calls.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses pwdUpdate(userId, oldPwd, newPwd) and reports a BaseRes. The three Strings
     * are passed in this order.
     */
    public synchronized static void updatePassword(String userId, String oldPwd, String newPwd, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .pwdUpdate(userId, oldPwd, newPwd);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses receiveBox(useCache, userId, pageIndex, pageSize) and reports an
     * InformationListRes, the same class as getInformationHistory.
     */
    public synchronized static void getInformationList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .receiveBox(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    InformationListRes res = ResponseParser.getInstance().parse(response,
                            InformationListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses volInfo(useCache, userId) and reports a VolunteerInfoRes.
     */
    public synchronized static void getVolunteerInfo(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .volInfo(useCache, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    VolunteerInfoRes res = ResponseParser.getInstance().parse(response,
                            VolunteerInfoRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses xinwenInfo(useCache, areaId, articleId) and reports an ArticleRes.
     */
    public synchronized static void getArticle(boolean useCache, String areaId, String articleId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .xinwenInfo(useCache, areaId, articleId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    ArticleRes res = ResponseParser.getInstance().parse(response,
                            ArticleRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Does nothing; requests are not held back while paused.
    private static void waitIfPaused() {
    }

    /**
     * Uses deletePublish(circleId) and reports a BaseRes.
     */
    public synchronized static void deletePublish(String circleId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .deletePublish(circleId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgJoin(organizationId, userId) and reports a BaseRes. Both are Strings, so
     * their order is not checked by the compiler.
     */
    public synchronized static void joinOrganization(String organizationId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgJoin(organizationId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses phoneCodeCheck(account, securityCode, password) and reports a BaseRes.
     */
    public synchronized static void checkPhoneCode(String account, String securityCode, String password, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .phoneCodeCheck(account, securityCode, password);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        // The listener learns only that a BaseRes parsed. No field of res is read
                        // here, so the outcome the server reports is for the listener to check.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses outBox(useCache, userId, page, pageSize) and reports an InformationListRes.
     */
    public synchronized static void getInformationHistory(boolean useCache, String userId, int page, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .outBox(useCache, userId, page, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    InformationListRes res = ResponseParser.getInstance().parse(response,
                            InformationListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses newFriendCount(useCache, userId) and reports a NewFriendsCountRes.
     */
    public synchronized static void getNewFriendsCount(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .newFriendCount(useCache, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    NewFriendsCountRes res = ResponseParser.getInstance().parse(response,
                            NewFriendsCountRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgInfo(useCache, orgId, userId) and reports an OrganizationRes.
     */
    public synchronized static void getOrganization(boolean useCache, String orgId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgInfo(useCache, orgId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    OrganizationRes res = ResponseParser.getInstance().parse(response,
                            OrganizationRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgOut(organizationId, userId) and reports a BaseRes.
     */
    public synchronized static void quitOrganization(String organizationId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgOut(organizationId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses publishCircle(volunteerId, content, image) and reports a BaseRes.
     */
    public synchronized static void publishCircle(String volunteerId, String content, String image, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .publishCircle(volunteerId, content, image);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses volStar(useCache, areaId) and reports a StarVolunteerListRes.
     */
    public synchronized static void getStarVolunteerList(boolean useCache, String areaId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                // Example: getStarVolunteerList(true, areaId, listener, 4) calls volStar(true,
                // areaId) and, if the response parses, makes onSuccess(4, res).
                String response = VolunteerApi.getInstance().volStar(useCache, areaId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    StarVolunteerListRes res = ResponseParser.getInstance().parse(response,
                            StarVolunteerListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses friendCircleList(useCache, userId, pageIndex, pageSize) and reports a
     * CircleListRes.
     */
    public synchronized static void getCircleList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .friendCircleList(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    CircleListRes res = ResponseParser.getInstance().parse(response,
                            CircleListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgVolDel(volId, userId) and reports a BaseRes.
     */
    public synchronized static void removeOrgVolunteer(String volId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgVolDel(volId, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses commentFriend(volunteerId, circleId, content) and reports a BaseRes.
     */
    public synchronized static void commentCircle(String volunteerId, String circleId, String content, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .commentFriend(volunteerId, circleId, content);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The paging ints come as currentPage then pageSize, as in getActivitiesList and
     * getOrganizationList. Both are int, so passing them in the wrong order still compiles.
     * Reports a PublicityActivitiesListRes from activityPublicList.
     */
    public synchronized static void getPublicityActivitiesList(boolean useCache, String userId, int currentPage, int pageSize,
                                                               ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .activityPublicList(useCache, userId, currentPage, pageSize);
                requesting = false;
                if (response != null && !response.equals("")) {
                    PublicityActivitiesListRes res = ResponseParser.getInstance().parse(response,
                            PublicityActivitiesListRes.class);
                    if (res != null) {
                        // Example: with currentPage 1 and pageSize 15, activityPublicList receives
                        // 1 and 15 and the parsed PublicityActivitiesListRes comes back with the
                        // caller's tag.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses myFriendsList(useCache, userId) and reports a FriendListRes.
     */
    public synchronized static void getFriendList(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .myFriendsList(useCache, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    FriendListRes res = ResponseParser.getInstance().parse(response,
                            FriendListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses applyFriend(volunteerId, friendId) and reports a BaseRes. Swapping the two
     * ids still compiles.
     */
    public synchronized static void applyFriend(String volunteerId, String friendId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .applyFriend(volunteerId, friendId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses activityPublic(activityId, userId, confirm) and reports a BaseRes.
     */
    public synchronized static void publishActivity(String activityId, String userId, String confirm, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .activityPublic(activityId, userId, confirm);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses newFriendsList(useCache, volunteerId) and reports a FriendListRes, the same class as
     * getFriendList.
     */
    public synchronized static void getNewFriendList(boolean useCache, String volunteerId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .newFriendsList(useCache, volunteerId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    FriendListRes res = ResponseParser.getInstance().parse(response,
                            FriendListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses agreeFriend(volunteerId, friendId) and reports a BaseRes.
     */
    public synchronized static void agreeFriend(String volunteerId, String friendId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .agreeFriend(volunteerId, friendId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        // Calling agreeFriend and then refuseFriend for the same pair sends both
                        // requests. Nothing here tracks which answer was already sent.
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses baseInfosByTypes(useCache, typeId) and reports a BaseInfosListRes.
     */
    public synchronized static void getBaseInfosList(boolean useCache, String typeId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .baseInfosByTypes(useCache, typeId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseInfosListRes res = ResponseParser.getInstance().parse(response,
                            BaseInfosListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses refuseFriend(volunteerId, friendId) and reports a BaseRes.
     */
    public synchronized static void refuseFriend(String volunteerId, String friendId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .refuseFriend(volunteerId, friendId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses xinwenList(useCache, areaId) and reports an ArticleListRes.
     */
    public synchronized static void getArticleList(boolean useCache, String areaId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance().xinwenList(useCache, areaId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    ArticleListRes res = ResponseParser.getInstance().parse(response,
                            ArticleListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses deleteFriend(volunteerId, friendId) and reports a BaseRes.
     */
    public synchronized static void deleteFriend(String volunteerId, String friendId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .deleteFriend(volunteerId, friendId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses orgStar(useCache, areaId) and reports a StarOrganizationListRes.
     */
    public synchronized static void getStarOrganizationList(boolean useCache, String areaId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .orgStar(useCache, areaId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    StarOrganizationListRes res = ResponseParser.getInstance().parse(response,
                            StarOrganizationListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses deleteNews(newsId, flag) and reports a BaseRes.
     */
    public synchronized static void deleteNews(String newsId, String flag, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .deleteNews(newsId, flag);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses recommendOrg(useCache, userId) and reports a StarOrganizationListRes, the same
     * class as getStarOrganizationList.
     */
    public synchronized static void getRecommendOrganizationList(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .recommendOrg(useCache, userId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    StarOrganizationListRes res = ResponseParser.getInstance().parse(response,
                            StarOrganizationListRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type, AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses praiseFriend(volunteerId, circleId) and reports a BaseRes.
     */
    public synchronized static void praiseCircle(String volunteerId, String circleId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .praiseFriend(volunteerId, circleId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses praiseCancel(volunteerId, circleId) and reports a BaseRes.
     */
    public synchronized static void cancelPraise(String volunteerId, String circleId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String response = VolunteerApi.getInstance()
                        .praiseCancel(volunteerId, circleId);
                requesting = false;
                if (response != null && !response.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(response,
                            BaseRes.class);
                    if (res != null) {
                        resultListener.onSuccess(type, res);
                    } else {
                        resultListener.onError(type,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(type,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            // Every request method ends in this same catch, so none of them lets an Exception
            // reach its caller. Throwables that are not Exceptions, such as Errors, are not caught
            // here.
            e.printStackTrace();
        }
    }

}
