/*
 * Represents one picked image by its file path and forwards every emotion-model call to a
 * LocalPickEmotionModel built from that file. Equality and hash codes come from the wrapped model,
 * which lets instances act as members of hash-based selection sets.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * 表情的数据模型，委托给本地表情模型处理
 */
public class JGZImgModel implements IPickEmotionModel{

	/**
	 * Created once in the constructor and never replaced, so the hash code stays stable while the
	 * instance sits in a set.
	 */
	private final LocalPickEmotionModel mProxy;

	public JGZImgModel(String path) {
        mProxy = new LocalPickEmotionModel(new File(path));
    }

	@Override
	public boolean equals(Object o){
		// Anything that is not a JGZImgModel, including null, is unequal.
		if(!(o instanceof JGZImgModel)) return false;
		if(this == o) return true;
		JGZImgModel other = (JGZImgModel) o;
        // Delegating here keeps equals consistent with hashCode, which also delegates.
        return mProxy.equals(other.mProxy);
    }

	@Override
    public int hashCode() {
        return mProxy.hashCode();
    }

    /**
     * 返回表情的 Uri
     */
    @Override
	public Uri getEmotionUri() {
        return mProxy.getEmotionUri();
    }

    @Override
	public String getServerFileName(Context context) throws FileNotFoundException, ConnectTimeoutException,
            JSONException {
        // Any checked exception thrown by the wrapped model passes through unchanged.
        return mProxy.getServerFileName(context);
    }

	@Override
    public long getServerId(Context context) throws FileNotFoundException, ConnectTimeoutException, JSONException {
        return mProxy.getServerId(context);
    }
}
