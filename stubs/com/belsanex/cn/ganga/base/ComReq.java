/*
 * Stand-in for the ganga SDK: the request to the ganga login server, which is not here. It reads pid, gid
 * and token from the request and answers status 1 with a uid and a username made from them, or
 * status 0 when the token is empty.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ComReq {

	public void request(Context context, IPW request, int requestCode, int responseCode,
			IHttpListener listener) {
		IPR fields = new IPR(request.toByteArray());
		String pid = fields.readUTF8AsStringWithLength(2);
		String gid = fields.readUTF8AsStringWithLength(2);
		String token = fields.readUTF8AsStringWithLength(2);
		Log.i("ComReq", "request " + requestCode + " pid=" + pid + " gid=" + gid + " token=" + token);
		IPW answer = new IPW();
		if (token.isEmpty()) {
			answer.write(0);
			answer.writeUTF8WithLength("", 2);
			answer.writeUTF8WithLength("", 2);
		} else {
			String uid = UUID.nameUUIDFromBytes((pid + "/" + gid + "/" + token)
					.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
			answer.write(1);
			answer.writeUTF8WithLength(uid, 2);
			answer.writeUTF8WithLength("player_" + uid.substring(0, 6), 2);
		}
		listener.response(true, new IPR(answer.toByteArray()), String.valueOf(responseCode));
	}
}
