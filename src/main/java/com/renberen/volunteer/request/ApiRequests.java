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
 * Static entry points for the server calls. Each request method builds a URL through VolunteerApi,
 * passes it to ResponseParser with a response class, and reports back through the ResultListener.
 * Both onSuccess and onError carry the caller's short tag, so one listener can serve several
 * requests. Every request method is static synchronized on the class, so only one runs at a time
 * and a slow call holds up all the others. The listener is called on the caller's thread while
 * that monitor is still held. Java monitors are reentrant, so a listener that starts another
 * request from inside a callback does not block on itself.
 */
public class ApiRequests {
    /**
     * Written at the start of every request method and by pause() and resume(). It is public and
     * can also be set directly from outside this class. A true value is cleared again as soon as
     * the next request method starts.
     */
    public static boolean paused = false;
    /**
     * Guards only pause() and resume(). It is a different monitor from the class lock that every
     * request method holds, so pause() and resume() can run while a request is in the middle of
     * its steps.
     */
    private static Object lock = new Object();
    /**
     * Set to true just before a URL is built and back to false straight after. It is true only
     * while the URL is being built, not while the response is parsed or the listener runs.
     * setRequesting can overwrite it at any time.
     */
    private static boolean requesting = false;

    /**
     * Clears the pause flag under lock. Request methods clear the flag themselves when they start,
     * so calling this is not required before issuing a request.
     */
    public static void resume() {
        synchronized (lock) {
            paused = false;
        }
    }

    /**
     * Fetches the update-version info as an UpdateversionRes. Every request method below follows
     * these same steps. A non-empty URL and a non-null result give onSuccess(type, res). A null
     * result gives onError(type, AppConfig.requestErrorMessage). A null or empty URL gives
     * onError(type, AppConfig.requestFailedMessage). A skipped request or an exception thrown
     * before a callback gives no callback at all.
     */
    public synchronized static void checkUpdate(ResultListener resultListener, short type) {
        // Clearing the flag first means a pause() issued before this call does not block it. Only
        // a pause() from another thread that lands after this line and before the check below
        // makes the request get skipped.
        paused = false;
        // Nothing waits here, so the check below normally sees the false written on the line
        // above.
        waitIfPaused();
        try {
            // When this check fails the method returns without calling the listener at all.
            // Callers cannot count on exactly one callback per request.
            if (!paused) {
                // Covers the URL build only; it is reset on the line after the build.
                requesting = true;
                String url = VolunteerApi.getInstance().buildUpdateVersionUrl();
                requesting = false;
                // The null test comes first so equals() is never called on null. An empty URL
                // counts as a failed build, the same as null, and is reported with
                // requestFailedMessage.
                if (url != null && !url.equals("")) {
                    // A null parse result is reported with requestErrorMessage, not
                    // requestFailedMessage. This lets the listener tell a missing URL apart from a
                    // response that could not be parsed.
                    UpdateversionRes res = ResponseParser.getInstance().parse(url,
                            UpdateversionRes.class);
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
            // Any exception ends here and is only printed, including one thrown from inside
            // onSuccess or onError. It never reaches the caller, and if it came before a callback
            // was made, the listener hears nothing.
            e.printStackTrace();
        }
    }

    /**
     * Sends the RegisterUser through buildRegisterUrl and reports a BaseRes.
     */
    public synchronized static void register(RegisterUser registerUser, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildRegisterUrl(registerUser);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Sends the VolunteerInfo through buildVolInfoUpdateUrl and reports a BaseRes.
     */
    public synchronized static void saveVolunteerInfo(VolunteerInfo volunteerInfo, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildVolInfoUpdateUrl(volunteerInfo);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Sends the Activities through buildReleaseActivityUrl and reports a BaseRes.
     */
    public synchronized static void submitActivities(Activities activities, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildReleaseActivityUrl(activities);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildCodeGetUrl(phone) and reports a VerificationCodeRes. sendVerificationCode uses the
     * same response class with a different builder.
     */
    public synchronized static void checkVerificationCode(String phone, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildCodeGetUrl(phone);
                requesting = false;
                if (url != null && !url.equals("")) {
                    VerificationCodeRes res = ResponseParser.getInstance().parse(url,
                            VerificationCodeRes.class);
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
     * Uses buildOrgVolCheckUrl(owerId, userId, participationTime) and reports a BaseRes.
     * participationTime is passed through with no range check here.
     */
    public synchronized static void submitWithNumber(String owerId, String userId, int participationTime, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildOrgVolCheckUrl(owerId, userId, participationTime);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildLoginUrl(phone, password) and reports a UserRes rather than a BaseRes. Both
     * arguments are passed to the builder as given.
     */
    public synchronized static void loginUser(String phone, String password, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildLoginUrl(phone, password);
                requesting = false;
                if (url != null && !url.equals("")) {
                    UserRes res = ResponseParser.getInstance().parse(url,
                            UserRes.class);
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
     * Uses buildActUserCheckUrl(actId, ownerId, state, userId) and reports a BaseRes. userId is an
     * int here, while most other methods take it as a String.
     */
    public synchronized static void submitFourFields(String actId, String ownerId, String state, int userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActUserCheckUrl(actId, ownerId, state, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildVolCardUrl(userId, commentId, message) and reports a BaseRes.
     */
    public synchronized static void submitThreeFields(String userId, String commentId, String message, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildVolCardUrl(userId, commentId, message);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildSendNewsUrl(sender, receiver, message, messageType) and reports a BaseRes. All
     * four are Strings, so a swapped order still compiles.
     */
    public synchronized static void submitFourStrings(String sender, String receiver, String message, String messageType, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildSendNewsUrl(sender, receiver, message,
                                messageType);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * request method overwrites it when it builds its URL.
     */
    public static void setRequesting(boolean mRequesting) {
        requesting = mRequesting;
    }

    /**
     * Uses buildAreaInfosUrl(useCache) and reports an AreaListRes. Wherever a method takes
     * useCache, it is handed to the builder unchanged.
     */
    public synchronized static void getAreaList(boolean useCache, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildAreaInfosUrl(useCache);
                requesting = false;
                if (url != null && !url.equals("")) {
                    AreaListRes res = ResponseParser.getInstance().parse(url,
                            AreaListRes.class);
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
     * Uses buildFwscListUrl(useCache, userId, pageIndex, pageSize) and reports a
     * ServiceTimeListRes. The paging values are not checked here.
     */
    public synchronized static void getServiceTimeList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildFwscListUrl(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (url != null && !url.equals("")) {
                    ServiceTimeListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildTotalServiceDurationUrl(useCache, userId) and reports a TotalServiceDurationRes.
     */
    public synchronized static void getTotalServiceDuration(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildTotalServiceDurationUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    TotalServiceDurationRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildVolListUrl with its arguments in the order received and reports a
     * VolunteerListRes. Both userId (String) and user_id (int) are passed on. page and pageSize
     * are not checked here.
     */
    public synchronized static void getVolunteerList(boolean useCache, String userId, String cardId, int page, String orgId,
                                                     int user_id, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildVolListUrl(useCache, userId, cardId, page, orgId, user_id, pageSize);
                requesting = false;
                if (url != null && !url.equals("")) {
                    VolunteerListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildActInfoUrl(useCache, actId, publishId) and reports an ActivitiesRes.
     */
    public synchronized static void getActivities(boolean useCache, String actId, String publishId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActInfoUrl(useCache, actId, publishId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    ActivitiesRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildActListUrl and reports an ActivitiesListRes. firstIndex, skipCount,
     * serviceTimeRangeType and userid are all ints passed in this order, so a swap compiles
     * silently.
     */
    public synchronized static void getActivitiesList(boolean useCache, String publishId, String status, String province,
                                                      int firstIndex, int skipCount, int serviceTimeRangeType, int userid, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActListUrl(useCache, publishId, status, province, firstIndex, skipCount, serviceTimeRangeType, userid);
                requesting = false;
                if (url != null && !url.equals("")) {
                    ActivitiesListRes res = ResponseParser.getInstance().parse(url,
                            ActivitiesListRes.class);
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
     * Uses buildOrgListUrl and reports an OrganizationListRes. firstIndex comes before skipCount,
     * as in getActivitiesList.
     */
    public synchronized static void getOrganizationList(boolean useCache, String publishId, String status, String province,
                                                        int firstIndex, int skipCount, int usrid, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgListUrl(useCache, publishId, status, province, firstIndex, skipCount, usrid);
                requesting = false;
                if (url != null && !url.equals("")) {
                    OrganizationListRes res = ResponseParser.getInstance().parse(url,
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
     * Sets the flag and calls VolunteerApi.cancel() while holding only lock, not the class
     * monitor, so it can run during a request. The flag only skips a request that has not yet
     * passed its paused check. The next request method to start clears it again, so a pause lasts
     * for at most one call.
     */
    public static void pause() {
        synchronized (lock) {
            paused = true;
            VolunteerApi.getInstance().cancel();
        }
    }

    /**
     * Uses buildPhoneCodeUrl(phoneNumber) and reports a VerificationCodeRes, the same class as
     * checkVerificationCode.
     */
    public synchronized static void sendVerificationCode(String phoneNumber, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildPhoneCodeUrl(phoneNumber);
                requesting = false;
                if (url != null && !url.equals("")) {
                    VerificationCodeRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildActEnrollUrl(actId, registerId) and reports a BaseRes.
     */
    public synchronized static void postPair(String actId, String registerId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActEnrollUrl(actId, registerId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildPwdUpdateUrl(userId, oldPwd, tradePwd) and reports a BaseRes. The three Strings
     * are passed in this order.
     */
    public synchronized static void postTriple(String userId, String oldPwd, String tradePwd, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildPwdUpdateUrl(userId, oldPwd, tradePwd);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildReceiveBoxUrl(useCache, userId, pageIndex, pageSize) and reports an
     * InformationListRes, the same class as getInformationHistory.
     */
    public synchronized static void getInformationList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildReceiveBoxUrl(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (url != null && !url.equals("")) {
                    InformationListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildVolInfoUrl(useCache, userId) and reports a VolunteerInfoRes.
     */
    public synchronized static void getVolunteerInfo(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildVolInfoUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    VolunteerInfoRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildXinwenInfoUrl(useCache, userId, messageId) and reports an ArticleRes.
     */
    public synchronized static void getArticle(boolean useCache, String userId, String messageId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildXinwenInfoUrl(useCache, userId, messageId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    ArticleRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildDeletePublishUrl(commentId) and reports a BaseRes.
     */
    public synchronized static void removeItem(String commentId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildDeletePublishUrl(commentId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildOrgJoinUrl(organizationId, userId) and reports a BaseRes. Both are Strings, so
     * their order is not checked by the compiler.
     */
    public synchronized static void removePair(String organizationId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgJoinUrl(organizationId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Here the parameter named type is a String passed to buildPhoneCodeCheckUrl, and requestType
     * is the tag handed to the listener. Every other request method uses type as the tag.
     */
    public synchronized static void removeTriple(String userId, String dealPwd, String type, ResultListener resultListener, short requestType) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildPhoneCodeCheckUrl(userId, dealPwd, type);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
                            BaseRes.class);
                    if (res != null) {
                        // The tag is requestType. The String type only goes into the URL.
                        resultListener.onSuccess(requestType, res);
                    } else {
                        resultListener.onError(requestType,
                                AppConfig.requestErrorMessage);
                    }
                } else {
                    resultListener.onError(requestType,
                            AppConfig.requestFailedMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses buildOutBoxUrl(useCache, userId, page, pageSize) and reports an InformationListRes.
     */
    public synchronized static void getInformationHistory(boolean useCache, String userId, int page, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOutBoxUrl(useCache, userId, page, pageSize);
                requesting = false;
                if (url != null && !url.equals("")) {
                    InformationListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildNewFriendCountUrl(useCache, userId) and reports a NewFriendsCountRes.
     */
    public synchronized static void getNewFriendsCount(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildNewFriendCountUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    NewFriendsCountRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildOrgInfoUrl(useCache, publishId, userId) and reports an OrganizationRes.
     */
    public synchronized static void getOrganization(boolean useCache, String publishId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgInfoUrl(useCache, publishId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    OrganizationRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildOrgOutUrl(organizationId, userId) and reports a BaseRes.
     */
    public synchronized static void updatePair(String organizationId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgOutUrl(organizationId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildPublishCircleUrl(sender, commentId, message) and reports a BaseRes.
     */
    public synchronized static void updateTriple(String sender, String commentId, String message, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildPublishCircleUrl(sender, commentId, message);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildVolStarUrl(useCache, userId) and reports a StarVolunteerListRes.
     */
    public synchronized static void getStarVolunteerList(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildVolStarUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    StarVolunteerListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildFriendCircleListUrl(useCache, userId, pageIndex, pageSize) and reports a
     * CircleListRes.
     */
    public synchronized static void getCircleList(boolean useCache, String userId, int pageIndex, int pageSize, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildFriendCircleListUrl(useCache, userId, pageIndex, pageSize);
                requesting = false;
                if (url != null && !url.equals("")) {
                    CircleListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildOrgVolDelUrl(organizationId, userId) and reports a BaseRes.
     */
    public synchronized static void modifyPair(String organizationId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgVolDelUrl(organizationId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildCommentFriendUrl(firstActId, secondActId, publishId) and reports a BaseRes.
     */
    public synchronized static void modifyTriple(String firstActId, String secondActId, String publishId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildCommentFriendUrl(firstActId, secondActId, publishId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * The paging ints come as skipCount then firstIndex, the reverse of getActivitiesList and
     * getOrganizationList. Both are int, so passing them in the wrong order still compiles.
     * Reports a PublicityActivitiesListRes from buildActivityPublicListUrl.
     */
    public synchronized static void getPublicityActivitiesList(boolean useCache, String publishId, int skipCount, int firstIndex,
                                                               ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActivityPublicListUrl(useCache, publishId, skipCount, firstIndex);
                requesting = false;
                if (url != null && !url.equals("")) {
                    PublicityActivitiesListRes res = ResponseParser.getInstance().parse(url,
                            PublicityActivitiesListRes.class);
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
     * Uses buildMyFriendsListUrl(useCache, userId) and reports a FriendListRes.
     */
    public synchronized static void getFriendList(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildMyFriendsListUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    FriendListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildApplyFriendUrl(firstUserId, secondUserId) and reports a BaseRes. Swapping the two
     * ids still compiles.
     */
    public synchronized static void cancelPair(String firstUserId, String secondUserId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildApplyFriendUrl(firstUserId, secondUserId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildActivityPublicUrl(userId, approveWithInfo, publishId) and reports a BaseRes.
     */
    public synchronized static void cancelTriple(String userId, String approveWithInfo, String publishId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildActivityPublicUrl(userId, approveWithInfo, publishId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildNewFriendsListUrl(useCache, actId) and reports a FriendListRes, the same class as
     * getFriendList.
     */
    public synchronized static void getFriendListByFlag(boolean useCache, String actId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildNewFriendsListUrl(useCache, actId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    FriendListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildAgreeFriendUrl(firstUserId, secondUserId) and reports a BaseRes.
     */
    public synchronized static void confirmPair(String firstUserId, String secondUserId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildAgreeFriendUrl(firstUserId, secondUserId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildBaseInfosByTypesUrl(useCache, typeId) and reports a BaseInfosListRes.
     */
    public synchronized static void getBaseInfosList(boolean useCache, String typeId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildBaseInfosByTypesUrl(useCache, typeId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseInfosListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildRefuseFriendUrl(friendUserId, userId) and reports a BaseRes.
     */
    public synchronized static void approvePair(String friendUserId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildRefuseFriendUrl(friendUserId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildXinwenListUrl(useCache, typeId) and reports an ArticleListRes.
     */
    public synchronized static void getArticleList(boolean useCache, String typeId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance().buildXinwenListUrl(useCache, typeId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    ArticleListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildDeleteFriendUrl(friendUserId, userId) and reports a BaseRes.
     */
    public synchronized static void rejectPair(String friendUserId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildDeleteFriendUrl(friendUserId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildOrgStarUrl(useCache, userId) and reports a StarOrganizationListRes.
     */
    public synchronized static void getStarOrganizationList(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildOrgStarUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    StarOrganizationListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildDeleteNewsUrl(firstInfoId, secondInfoId) and reports a BaseRes.
     */
    public synchronized static void joinPair(String firstInfoId, String secondInfoId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildDeleteNewsUrl(firstInfoId, secondInfoId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildRecommendOrgUrl(useCache, userId) and reports a StarOrganizationListRes, the same
     * class as getStarOrganizationList.
     */
    public synchronized static void getStarOrganizationListByFlag(boolean useCache, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildRecommendOrgUrl(useCache, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    StarOrganizationListRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildPraiseFriendUrl(praiseUserId, userId) and reports a BaseRes.
     */
    public synchronized static void exitPair(String praiseUserId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildPraiseFriendUrl(praiseUserId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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
     * Uses buildPraiseCancelUrl(praiseUserId, userId) and reports a BaseRes.
     */
    public synchronized static void leavePair(String praiseUserId, String userId, ResultListener resultListener, short type) {
        paused = false;
        waitIfPaused();
        try {
            if (!paused) {
                requesting = true;
                String url = VolunteerApi.getInstance()
                        .buildPraiseCancelUrl(praiseUserId, userId);
                requesting = false;
                if (url != null && !url.equals("")) {
                    BaseRes res = ResponseParser.getInstance().parse(url,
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

}
