/*
 * Lets the signed-in user change their nickname and avatar. The stored user is loaded in onCreate
 * and prefills the form in onViewReady. Tapping the avatar opens the image picker, which leads to
 * CropAvatarActivity, and the cropped file's path returns through onNewIntent. Save checks the
 * input, uploads a new avatar if one was chosen, and calls changeProfile. On success it writes the
 * updated user back to UserSp.
 */
package com.torbelor.psmaster.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.account.User;
import com.torbelor.model.imagepicker.BaseNextIntent;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 编辑资料的页面
 */
public class EditProfileActivity extends BaseNoFragmentActivity {
  @Bind(R.id.et) EditText mEt;
  @Bind(R.id.btnClear) View mBtnClear;
  @Bind(R.id.avatar) SimpleDraweeView mAvatar;
  @Inject ApiService apiService;

  /**
   * Kept so onDestroy can cancel a save still in flight.
   */
  private Subscription saveSubscription;
  private User user;
  private String nickname;
  /**
   * Local path of a newly cropped avatar; it stays null until onNewIntent sets it, so null means
   * the avatar is unchanged.
   */
  private String avatarPath;
  /**
   * Holds the URL produced inside the chain so the success handler can store it on the updated
   * user.
   */
  private String uploadedAvatarUrl;

  @Override
  protected void initFeatures() {
    ComponentManager.getInstance().getApplicationComponent().injectEditProfileActivity(this);
  }

  @Override
  protected void initBundle(Bundle savedInstanceState) {

  }

  @Override
  protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_edit_profile, container);
  }

  @Override
  public void onViewReady() {
    mEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Leading spaces are removed one at a time, so a typed "  ab" becomes "ab". Editing s here
        // calls afterTextChanged again, and the clear button state is updated on the final pass.
        while (s.toString().startsWith(" ")) {
          s.replace(0, 1, "");
        }

        if (TextUtils.isEmpty(s.toString())) {
          mBtnClear.setVisibility(View.GONE);
        } else {
          mBtnClear.setVisibility(View.VISIBLE);
        }
      }
    });

    // 预先填好用户的名称
    mEt.setText(user.getName());
    // Puts the cursor after the prefilled name.
    mEt.setSelection(user.getName().length());

    // 填充头像
    if (TextUtils.isEmpty(user.getAvatar())) {
      mAvatar.setImageURI(UriUtil.getUriForResourceId(R.drawable.icon_avatar_empty));
    } else {
      mAvatar.setImageURI(user.getAvatar());
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The user is read before super.onCreate so it is already set if base-class setup such as
    // onViewReady, which reads it, runs inside that call.
    user = UserSp.getInstance(this).getUser();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the save callbacks from toasting or finishing after the activity is destroyed.
    SubscriptionUtil.unsubscribe(saveSubscription);
  }

  @Override
  protected void releaseResources() {

  }

  @OnClick(R.id.back) void back() {
    finish();
  }

  @OnClick({R.id.avatar, R.id.btnCamera})
  void onAvatarClick() {
    ImagePicker.create(this)
        .folderMode(true)
        .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
        .nextType(ImagePickerConfig.ImageProcess.NULL)
        .single()
        .start(new CropNextIntent());
  }

  @OnClick(R.id.save) void onSaveClick() {
    nickname = mEt.getText().toString().trim();
    // 检查输入的昵称长度是否符合要求
    if (StringUtil.getByteLength(nickname) < 4) {
      Toast.makeText(this, "昵称不得少于两个汉字", Toast.LENGTH_SHORT).show();
      return;
    }

    // 检查头像是否为空
    if (TextUtils.isEmpty(user.getAvatar()) &&
        TextUtils.isEmpty(avatarPath)) {
      Toast.makeText(this, "头像不能为空", Toast.LENGTH_SHORT).show();
      return;
    }

    showLoading(false);
    // The callable runs on the io scheduler, so any upload and the profile request stay off the
    // main thread. The result is observed on the main thread so the toasts and UI calls are
    // allowed.
    saveSubscription = Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        // With no new crop, the existing avatar URL is sent again and nothing is uploaded.
        if (TextUtils.isEmpty(avatarPath)) {
          return user.getAvatar();
        }
        // 已改头像，先上传图片
        return FileUtil.uploadImageUrl(apiService, avatarPath);
      }
    }).flatMap(new Func1<String, Single<JalvitiaResponse>>() {
      @Override
      public Single<JalvitiaResponse> call(String avatarUrl) {
        uploadedAvatarUrl = avatarUrl;
        // 上传图片后，将用户昵称或头像更新
        return apiService.createService(LoginService.class).changeProfile(
            nickname,
            avatarUrl);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JalvitiaResponse>() {
      @Override
      public void call(JalvitiaResponse response) {
        hideLoading();
        // A response with getRt false shows the same failure toast as an exception and leaves the
        // form open for another try.
        if (response.getRt()) {
          Toast.makeText(EditProfileActivity.this, "修改资料成功", Toast.LENGTH_SHORT).show();
          user = User.create(user.getId(), nickname, uploadedAvatarUrl, 1);
          // 修改成功后，更新本地的用户信息
          UserSp.getInstance(EditProfileActivity.this).saveUser(user);

          // RESULT_OK lets the caller know the profile changed.
          setResult(RESULT_OK);
          finish();
        } else {
          Toast.makeText(EditProfileActivity.this, "修改资料失败", Toast.LENGTH_SHORT).show();
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        hideLoading();
        Toast.makeText(EditProfileActivity.this, "修改资料失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @OnClick(R.id.btnClear) void clear() {
    mEt.setText("");
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    avatarPath = intent.getStringExtra("avatarPath");
    // The crop is only previewed here; it is uploaded when Save is pressed.
    mAvatar.setImageURI(UriUtil.getUriForFile(new File(avatarPath)));
  }

  /**
   * Carries no fields, so createFromParcel simply makes a new instance. createIntent turns the
   * picked file into a CropAvatarActivity intent for its absolute path.
   */
  private static class CropNextIntent extends BaseNextIntent {
    public static final Parcelable.Creator<CropNextIntent> CREATOR
        = new Parcelable.Creator<CropNextIntent>() {
      @Override
      public CropNextIntent createFromParcel(Parcel in) {
        return new CropNextIntent();
      }

      @Override
      public CropNextIntent[] newArray(int size) {
        return new CropNextIntent[0];
      }
    };

    @Override
    public Intent createIntent(Context context, File image) {
      return CropAvatarActivityStarter.getIntent(context, image.getAbsolutePath());
    }
  }
}
