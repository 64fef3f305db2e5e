/*
 * Gson-mapped pair of a JWT and a project, read from the JSON keys "jwt" and "project", with a
 * shortcut to the access token.
 */
package com.ixbevex.moduleUtil.util.network.model;

import com.google.gson.annotations.SerializedName;

public class Authorization {

    @SerializedName("jwt")
    private JWT jwt = new JWT();

    @SerializedName("project")
    private Project project = new Project();

    public JWT getJwt() {
        return jwt;
    }

    public void setJwt(JWT jwt) {
        this.jwt = jwt;
    }

    /**
     * Delegates to the current JWT, so it throws NullPointerException after setJwt(null).
     */
    public String getAccessToken() {
        return jwt.getAccessToken();
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "Authorization{" +
                "jwt=" + jwt +
                ", project=" + project +
                '}';
    }
}
