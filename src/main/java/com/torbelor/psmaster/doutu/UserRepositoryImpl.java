/*
 * Keeps the signed-in user's profile as a User object mirrored in a private SharedPreferences
 * file, and refreshes it from the server. The constructor loads currentUser from the stored keys.
 * fetchUserInfo maps the server response, writes it through saveUser, and rebuilds currentUser by
 * reading the same keys back. The nested Func1 classes are steps for Rx chains: on a successful
 * network event they change one or two fields of currentUser and write the matching keys, and on
 * failure they throw, so the chain ends in onError. Each reads its repository field, which must be
 * set before call runs.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.torbelor.model.network.ApiService;

import rx.Observable;
import rx.functions.Func1;

public class UserRepositoryImpl implements IUserRepository {

    private final IUserInfoApi userInfoApi;
    /**
     * Read and changed directly by the nested Func1 classes, and replaced whenever
     * loadUserFromPrefs runs.
     */
    User currentUser;
    final SharedPreferences preferences;
    private final Context context;

    @Override
    public User getUser() {
        return currentUser;
    }

    public UserRepositoryImpl(Context context) {
        // Keeping the application context means the repository does not hold on to an Activity
        // passed in; fetchUserInfo and the phone saving use this stored context.
        this.context = context.getApplicationContext();
        userInfoApi = ApiService.getInstance(context).createService(IUserInfoApi.class);
        this.preferences = context.getSharedPreferences("com.yuelian.qqemotion.LOCAL_USER", Context.MODE_PRIVATE);

        // Runs at the end of construction so currentUser is set from the start; on first run it
        // holds the defaults (id -1, empty strings, zero counts).
        loadUserFromPrefs();
    }


    /**
     * Builds a new User from the stored keys and replaces currentUser, so anyone still holding the
     * earlier object keeps the old values.
     */
    private void loadUserFromPrefs() {
        Uri userAvatarUri;
        try {
            // If reading or parsing fails, for example when the key holds a value of another type,
            // the avatar falls back to an empty Uri.
            userAvatarUri = Uri.parse(preferences.getString("userAvatar", ""));
        } catch(Exception e) {
            userAvatarUri =  Uri.parse("");
        }

        // 获取性别
        User.Gender gender = User.Gender.UNKNOWN;

        try {
            // The stored code is mapped back to the enum, with UNKNOWN's code as the default; any
            // exception here leaves gender as UNKNOWN.
            gender = User.Gender.getGender(preferences.getInt("userGender", gender.code));
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Missing keys give defaults: userId -1 marks that no user is stored, counts and
        // timestamps become 0, and vipType and loginType fall back to their DEFAULT codes.
        currentUser = new User.Builder().
                setUserId(preferences.getLong("userId", -1)).
                setAvatar(userAvatarUri).
                setName(preferences.getString("userName", "")).
                setSignature(preferences.getString("userIntro", "")).
                setGender(gender).
                setBirthday(preferences.getLong("userBirthday", 0)).
                setFollowerCount(preferences.getInt("follower", 0)).
                setFollowingCount(preferences.getInt("following", 0)).
                setFollowFolderCount(preferences.getInt("followedFollow", 0)).
                setBlackListCount(preferences.getInt("blackList", 0)).
                setWhatsupText(preferences.getString("sig", "")).
                setVip(preferences.getBoolean("isVip", false)).
                setVipExpire(preferences.getLong("vipExpire", 0)).
                setVipType(preferences.getInt("vipType", IVipApi.VipType.DEFAULT.code)).
                setLoginTypeCode(preferences.getInt("loginType", User.LoginType.DEFAULT.code)).build();

    }

    /**
     * 从服务器获取用户信息
     */
    public Observable<User> fetchUserInfo() {
        // Nothing is requested until the returned Observable is subscribed; the map step,
        // including the preference writes, runs on whatever scheduler the subscriber chooses.
        return ApiService.getInstance(context).createService(IUserInfoApi.class).getLocalUserInfo().map(new Func1<UserInfoRjo, User>() {
            @Override
            public User call(UserInfoRjo userInfoRjo) {
                if(userInfoRjo.isSuccess()) {
                    // 保存手机号
                    if(!TextUtils.isEmpty(userInfoRjo.mobile)) {
                        BindPhoneRepositoryFactory.getInstance(context).
                                savePhone(userInfoRjo.countryNumber, userInfoRjo.mobile);
                    }

                    User user = userInfoRjo.getUser();
                    // The stored login type is copied onto the fetched user; saveUser never writes
                    // the loginType key, so that value survives the save.
                    user.setLoginType(User.LoginType.parseCode(preferences.getInt("loginType",
                            User.LoginType.DEFAULT.code)));

                    // Saving comes first because apply() updates the in-memory preferences at
                    // once, so the loadUserFromPrefs call that follows rebuilds currentUser from
                    // the values just written.
                    saveUser(user);

                    // 使用服务器上的信息重置用户信息
                    loadUserFromPrefs();

                    return user;
                } else {
                    // On a failed response the cached user is returned, and the server's message
                    // becomes an error only when no user has been loaded.
                    if(currentUser == null) {
                        throw new IllegalStateException(userInfoRjo.getMessage());
                    } else {
                        return currentUser;
                    }
                }
            }
        });
    }

    /**
     * 保存用户
     *
     * @param user 用户
     * @return 是否是第一次保存
     */
    private boolean saveUser(User user) {
        updateUserId(user.getUserId());
        // Checked before the edit below: the avatar key is absent only if no user was saved
        // before, so true means this is the first save.
        boolean isFirstOpen = !preferences.contains("userAvatar");
        preferences.edit().putLong("userId", user.getUserId()).
                putString("userAvatar", user.getAvatarUri().toString()).
                putString("userName", user.getName()).
                putString("userIntro", user.getWhatsup()).
                putInt("userGender", user.getGender().code).
                putLong("userBirthday", user.getBirthday()).
                putInt("follower", user.getFollowerCount()).
                putInt("following", user.getFollowingCount()).
                putInt("followedFollow", user.getFollowFolderCount()).
                putInt("blackList", user.getBlackListCount()).
                putString("sig", user.getSig()).
                putBoolean("isVip", user.isVip()).
                putLong("vipExpire", user.getVipExpire()).
                putInt("vipType", user.getVipType()).
                apply();

        return isFirstOpen;
    }

    private void updateUserId(final long userId) {
    }

    /**
     * Maps a response straight to its user without checking success, saving it or touching
     * currentUser.
     */
    static class ReplyToUser implements Func1<UserInfoRjo, User> {
        @Override
        public User call(UserInfoRjo userInfoRjo) {
            return userInfoRjo.getUser();
        }
    }

    /**
     * Returns an Observable, so it fits flatMap: a successful event is replaced by a new
     * fetchUserInfo call that reloads the profile from the server, while a failed one throws its
     * message, which RxJava delivers as onError.
     */
    static class RefreshUserOnSuccess implements Func1<RtNetworkEvent, Observable<User>> {
        UserRepositoryImpl repository;

        @Override
        public Observable<User> call(RtNetworkEvent rtNetworkEvent) {
            if (rtNetworkEvent.isSuccess()) {
                return repository.fetchUserInfo();
            } else {
                throw new IllegalStateException(rtNetworkEvent.getMessage());
            }
        }
    }

    static class SaveName implements Func1<RtNetworkEvent, User> {
        String userName;
        UserRepositoryImpl repository;

        @Override
        public User call(RtNetworkEvent rtNetworkEvent) {
            if (rtNetworkEvent.isSuccess()) {
                // Unlike the other savers, the name change replaces currentUser with the result of
                // toBuilder().build() instead of changing the existing object.
                repository.currentUser = repository.currentUser.toBuilder()
                        .setName(userName).build();

                // Writing the key as well keeps the new name when loadUserFromPrefs later rebuilds
                // currentUser.
                repository.preferences.edit().putString("userName", userName).apply();
            } else {
                throw new IllegalStateException(rtNetworkEvent.getMessage());
            }

            return repository.currentUser;
        }
    }

    static class SaveGender implements Func1<RtNetworkEvent, User> {
        User.Gender gender;
        UserRepositoryImpl repository;

        @Override
        public User call(RtNetworkEvent rtNetworkEvent) {
            if (rtNetworkEvent.isSuccess()) {
                // Changes the object currentUser points to, so any holder of that object from
                // getUser sees the new gender too.
                repository.currentUser.setGender(gender);

                // 保存本地
                repository.preferences.edit().putInt("userGender", gender.code).apply();
            } else {
                throw new IllegalStateException(rtNetworkEvent.getMessage());
            }

            return repository.currentUser;
        }
    }

    static class SaveGenderAndBirthday implements Func1<RtNetworkEvent, User> {
        User.Gender gender;
        long birthday;
        UserRepositoryImpl repository;

        @Override
        public User call(RtNetworkEvent rtNetworkEvent) {
            if (rtNetworkEvent.isSuccess()) {
                repository.currentUser.setGender(gender);
                repository.currentUser.setBirthday(birthday);

                // 保存本地
                repository.preferences.edit().
                        putInt("userGender", gender.code).
                        putLong("userBirthday", birthday).
                        apply();
            } else {
                // This saver throws RuntimeException where the others throw IllegalStateException;
                // either one reaches the subscriber as onError.
                throw new RuntimeException(rtNetworkEvent.getMessage());
            }

            return repository.currentUser;
        }
    }

    static class SaveIntro implements Func1<RtNetworkEvent, User> {
        String intro;
        UserRepositoryImpl repository;

        @Override
        public User call(RtNetworkEvent rtNetworkEvent) {
            if (rtNetworkEvent.isSuccess()) {
                repository.currentUser.setWhatsup(intro);

                repository.preferences.edit().putString("userIntro", intro).apply();
            } else {
                throw new IllegalStateException(rtNetworkEvent.getMessage());
            }

            return repository.currentUser;
        }
    }
}
