/*
 * Implements AppUserLoginMapper field by field, handing the linked app user to the injected
 * AppUserMapper in both directions.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.service.dto.AppUserLoginDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppUserLoginMapperImpl implements AppUserLoginMapper {

  @Autowired
  private AppUserMapper appUserMapper;

  @Override
  public AppUserLogin toEntity(AppUserLoginDTO dto) {
    // A null DTO maps to null, not an empty entity, and the list methods rely on this, so null
    // elements stay null.
    if ( dto == null ) {
      return null;
    }

    AppUserLogin appUserLogin = new AppUserLogin();

    appUserLogin.setId( dto.getId() );
    appUserLogin.setToken( dto.getToken() );
    appUserLogin.setLoginDate( dto.getLoginDate() );
    appUserLogin.setLogoutDate( dto.getLogoutDate() );
    // The entity side receives the full user mapping, unlike toDto, which keeps only the id form.
    appUserLogin.appUser( appUserMapper.toEntity( dto.getAppUser() ) );

    return appUserLogin;
  }

  @Override
  public List<AppUserLogin> toEntity(List<AppUserLoginDTO> dtoList) {
    if ( dtoList == null ) {
      return null;
    }

    // The list is sized to the input and keeps its order, with one element for each input.
    List<AppUserLogin> list = new ArrayList<AppUserLogin>( dtoList.size() );
    for ( AppUserLoginDTO appUserLoginDTO : dtoList ) {
      list.add( toEntity( appUserLoginDTO ) );
    }

    return list;
  }

  @Override
  public List<AppUserLoginDTO> toDto(List<AppUserLogin> entityList) {
    if ( entityList == null ) {
      return null;
    }

    List<AppUserLoginDTO> list = new ArrayList<AppUserLoginDTO>( entityList.size() );
    for ( AppUserLogin appUserLogin : entityList ) {
      list.add( toDto( appUserLogin ) );
    }

    return list;
  }

  @Override
  public void partialUpdate(AppUserLogin entity, AppUserLoginDTO dto) {
    // Only non-null DTO fields overwrite the entity, so a field cannot be cleared this way. For
    // example, a DTO with token "abc" and a null logoutDate changes the token and leaves the
    // stored logout date as it was.
    if ( dto == null ) {
      return;
    }

    if ( dto.getId() != null ) {
      entity.setId( dto.getId() );
    }
    if ( dto.getToken() != null ) {
      entity.setToken( dto.getToken() );
    }
    if ( dto.getLoginDate() != null ) {
      entity.setLoginDate( dto.getLoginDate() );
    }
    if ( dto.getLogoutDate() != null ) {
      entity.setLogoutDate( dto.getLogoutDate() );
    }
    if ( dto.getAppUser() != null ) {
      entity.appUser( appUserMapper.toEntity( dto.getAppUser() ) );
    }
  }

  @Override
  public AppUserLoginDTO toDto(AppUserLogin appUserLogin) {
    if ( appUserLogin == null ) {
      return null;
    }

    AppUserLoginDTO appUserLoginDTO = new AppUserLoginDTO();

    // toDtoId keeps the login DTO from embedding a full user, matching the "id" qualifier declared
    // on the interface.
    appUserLoginDTO.setAppUser( appUserMapper.toDtoId( appUserLogin.getAppUser() ) );
    appUserLoginDTO.setId( appUserLogin.getId() );
    appUserLoginDTO.setToken( appUserLogin.getToken() );
    appUserLoginDTO.setLoginDate( appUserLogin.getLoginDate() );
    appUserLoginDTO.setLogoutDate( appUserLogin.getLogoutDate() );

    return appUserLoginDTO;
  }
}
