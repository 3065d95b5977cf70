/*
 * Keeps the current role and zone in static fields and reports role events to the SQwan SDK.
 * setRoleData and the createrole and levelup branches of setData update those fields.
 * SQwanManager.pay2 later reads them to fill the payment, so a payment sends whatever role was set
 * last, or nulls if none was.
 */
package com.belsanex.cn.ganga.fgwan.stub;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExtend;
import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendImpl implements IExtend {
	/**
	 * Shared by every ExtendImpl and null until the first role update.
	 */
	public static String roleId;
	public static String roleName;
	public static String roleLevel;
	public static String zoneId;
	public static String zoneName;

	@Override
	public final void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		ExtendImpl.roleId = roleId;
		ExtendImpl.roleName = roleName;
		ExtendImpl.roleLevel = roleLevel;
		ExtendImpl.zoneId = zoneId;
		ExtendImpl.zoneName = zoneName;
		SQwanManager.getInstance(context).setRoleData(context, roleId, roleName,
				roleLevel, zoneId, zoneName);
	}

	@Override
	public final void setData(Context context, String key, Object value) {
		// key must not be null. For createrole and levelup, value must be a String holding JSON,
		// or the cast throws. Keys other than the three handled here are ignored.
		if (key.equals("createrole")) {
			try {
				JSONObject json = new JSONObject((String) value);
				// Fields missing from the JSON keep their earlier values. For example,
				// {"RoleLevel":"5"} after setRoleData with roleId r1 changes only the level and
				// still reports r1. The key spellings differ: roleId, but RoleName, RoleLevel,
				// ZoneId and ZoneName.
				if (json.has("roleId")) {
					roleId = json.getString("roleId");
				}
				if (json.has("RoleName")) {
					roleName = json.getString("RoleName");
				}
				if (json.has("RoleLevel")) {
					roleLevel = json.getString("RoleLevel");
				}
				if (json.has("ZoneId")) {
					zoneId = json.getString("ZoneId");
				}
				if (json.has("ZoneName")) {
					zoneName = json.getString("ZoneName");
				}

				HashMap<String, String> roleInfo = new HashMap<String, String>();
				roleInfo.put("serverId", zoneId);
				roleInfo.put("serverName", zoneName);
				roleInfo.put("roleId", roleId);
				roleInfo.put("roleName", roleName);
				roleInfo.put("roleLevel", roleLevel);
				roleInfo.put("balance", "");//用户游戏币,String
				roleInfo.put("partyName", "");//用户所在帮派,String
				roleInfo.put("vipLevel", "0");//用户vip等级,String
				SQwanCore.getInstance().creatRoleInfo(roleInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (key.equals("levelup")) {
			try {
				JSONObject json = new JSONObject((String) value);
				if (json.has("roleId")) {
					roleId = json.getString("roleId");
				}
				if (json.has("RoleName")) {
					roleName = json.getString("RoleName");
				}
				if (json.has("RoleLevel")) {
					roleLevel = json.getString("RoleLevel");
				}
				if (json.has("ZoneId")) {
					zoneId = json.getString("ZoneId");
				}
				if (json.has("ZoneName")) {
					zoneName = json.getString("ZoneName");
				}
				
				HashMap<String, String> roleInfo = new HashMap<String, String>();
				roleInfo.put("serverId", zoneId);
				roleInfo.put("serverName", zoneName);
				roleInfo.put("roleId", roleId);
				roleInfo.put("roleName", roleName);
				roleInfo.put("roleLevel", roleLevel);
				roleInfo.put("balance", "");//用户游戏币,String
				roleInfo.put("partyName", "");//用户所在帮派,String
				roleInfo.put("vipLevel", "0");//用户vip等级,String
				// Same map as in createrole, sent through the upgrade call instead.
				SQwanCore.getInstance().upgradeRoleInfo(roleInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (key.equals("statistics")) {
			Log.e("37wan", "statistics");
			// SQwanManager.setData sends value.toString() as statistics under this key.
			SQwanManager.getInstance(context).setData(context, key, value);
		}
	}
}
