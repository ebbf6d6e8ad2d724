/*
 * Converts addresses for DistributorMapperImpl, so a distributor's address comes out holding just
 * its id. The list methods run each element through the single-item methods, and partialUpdate
 * touches the id only when the DTO carries one.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Address;
import com.norsalor.liquidation.upl.service.dto.AddressDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Copies the id in both directions. Null input gives null output.
 */
@Component
public class AddressMapperImpl implements AddressMapper {

    @Override
    public Address toEntity(AddressDTO dto) {
        if (dto == null) {
            return null;
        }

        Address address = new Address();

        address.setId(dto.getId());

        return address;
    }

    @Override
    public AddressDTO toDto(Address entity) {
        if (entity == null) {
            return null;
        }

        AddressDTO addressDTO = new AddressDTO();

        addressDTO.setId(entity.getId());

        return addressDTO;
    }

    @Override
    public List<Address> toEntity(List<AddressDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Sized to the input up front; order is kept, and since toEntity returns null for null, a
        // null element stays a null entry.
        List<Address> list = new ArrayList<Address>(dtoList.size());
        for (AddressDTO addressDTO : dtoList) {
            list.add(toEntity(addressDTO));
        }

        return list;
    }

    @Override
    public List<AddressDTO> toDto(List<Address> entityList) {
        if (entityList == null) {
            return null;
        }

        List<AddressDTO> list = new ArrayList<AddressDTO>(entityList.size());
        for (Address address : entityList) {
            list.add(toDto(address));
        }

        return list;
    }

    @Override
    public void partialUpdate(Address entity, AddressDTO dto) {
        // A null DTO leaves the entity untouched; the entity itself is not checked, so it must be
        // non-null whenever the DTO carries an id.
        if (dto == null) {
            return;
        }

        if (dto.getId() != null) {
            entity.setId(dto.getId());
        }
    }
}
