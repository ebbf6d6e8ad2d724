/*
 * Maps the app_user_login table, where each row ties one issued JWT to the AppUser it was issued
 * to, with plain calendar dates for sign-in and sign-out. The fields follow the same getter,
 * setter and fluent-method pattern as the other entities, and identity is the generated id.
 */
package com.norsalor.liquidation.upl.domain;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One sign-in of an app user: the JWT handed out, the day of the sign-in and of the sign-out.
 */
@Entity
@Table(name = "app_user_login")
public class AppUserLogin implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * The column is sized for 1024 characters, so a longer token will not fit in it.
     */
    @Column(name = "token", length = 1024)
    private String token;

    /**
     * LocalDate keeps only the day, so the time of day is not recorded and several sign-ins on one
     * day carry the same loginDate.
     */
    @Column(name = "login_date")
    private LocalDate loginDate;

    /**
     * Has no default, so it holds null until setLogoutDate or logoutDate is called.
     */
    @Column(name = "logout_date")
    private LocalDate logoutDate;

    /**
     * Many logins can point to one user through a foreign key column that JPA's default naming
     * calls app_user_id.
     */
    @ManyToOne
    private AppUser appUser;

    public Long getId() {
        return this.id;
    }

    public AppUserLogin id(Long id) {
        this.setId(id);
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public AppUserLogin token(String token) {
        this.setToken(token);
        return this;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LocalDate getLoginDate() {
        return this.loginDate;
    }

    public AppUserLogin loginDate(LocalDate loginDate) {
        this.setLoginDate(loginDate);
        return this;
    }

    public void setLoginDate(LocalDate loginDate) {
        this.loginDate = loginDate;
    }

    public LocalDate getLogoutDate() {
        return this.logoutDate;
    }

    public AppUserLogin logoutDate(LocalDate logoutDate) {
        this.setLogoutDate(logoutDate);
        return this;
    }

    public void setLogoutDate(LocalDate logoutDate) {
        this.logoutDate = logoutDate;
    }

    public AppUser getAppUser() {
        return this.appUser;
    }

    public AppUserLogin appUser(AppUser appUser) {
        this.setAppUser(appUser);
        return this;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppUserLogin)) {
            return false;
        }
        // Equal only for the same non-null id, so a login that is not yet saved equals only
        // itself.
        return id != null && id.equals(((AppUserLogin) o).id);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    // prettier-ignore
    @Override
    public String toString() {
        // The token is left out so that it does not reach the logs.
        return "AppUserLogin{" +
            "id=" + getId() +
            ", loginDate='" + getLoginDate() + "'" +
            ", logoutDate='" + getLogoutDate() + "'" +
            "}";
    }
}
