/*
 * Serializable holder for login and token-refresh requests. The three constructors fill different
 * subsets of fields, and the fields they skip stay null.
 */
package cn.milalia.jj_print.http.requestBean;

import java.io.Serializable;

public class LoginRequest implements Serializable {
	private String grant_type;
	private String refresh_token;
	private String auth_type;
	private String username;
	private String password;
	/**
	 * No constructor sets change_pwd; it is only set through setChange_pwd.
	 */
	private String change_pwd;

	/**
	 * Refresh variant: auth_type, username and password stay null.
	 */
	public LoginRequest(String grant_type, String refresh_token) {
		this.grant_type = grant_type;
		this.refresh_token = refresh_token;
	}

	/**
	 * Credential variant: refresh_token stays null.
	 */
	public LoginRequest(String grant_type, String auth_type, String username, String password) {
		this.grant_type = grant_type;
		this.auth_type = auth_type;
		this.username = username;
		this.password = password;
	}


	/**
	 * Like the credential variant but without a username, so username and refresh_token stay null.
	 */
	public LoginRequest(String grant_type, String auth_type, String password) {
		this.grant_type = grant_type;
		this.auth_type = auth_type;
		this.password = password;
	}

	public String getAuth_type() {
		return auth_type;
	}

	public String getChange_pwd() {
		return change_pwd;
	}

	public String getGrant_type() {
		return grant_type;
	}

	public String getPassword() {
		return password;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public String getUsername() {
		return username;
	}

	public void setAuth_type(String auth_type) {
		this.auth_type = auth_type;
	}

	public void setChange_pwd(String change_pwd) {
		this.change_pwd = change_pwd;
	}

	public void setGrant_type(String grant_type) {
		this.grant_type = grant_type;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
