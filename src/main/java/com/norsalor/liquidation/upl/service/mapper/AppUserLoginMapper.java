/*
 * Declares entity–DTO conversion for user login records, where toDto reduces the linked app user
 * to the form AppUserMapper provides under the name "id" instead of a full user DTO.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.AppUserLogin;
import com.norsalor.liquidation.upl.service.dto.AppUserLoginDTO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

/**
 * Mapper for the entity {@link AppUserLogin} and its DTO {@link AppUserLoginDTO}.
 */
@Mapper(componentModel = "spring", uses = { AppUserMapper.class })
public interface AppUserLoginMapper extends EntityMapper<AppUserLoginDTO, AppUserLogin> {
    @Override
    @Mapping(target = "appUser", source = "appUser", qualifiedByName = "id")
    AppUserLoginDTO toDto(AppUserLogin s);
}
