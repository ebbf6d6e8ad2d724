/*
 * Implements the RFID scan mapper as a Spring component that copies each field between RfidScan
 * and RfidScanDTO by hand. Nested user, distributor and product values are handed to the injected
 * mappers. The list methods loop over the single-item methods, keeping size and order.
 * partialUpdate copies only non-null DTO fields onto an existing entity instead of building a new
 * one.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RfidScanMapperImpl implements RfidScanMapper {

    /**
     * Spring injects these three mappers, and every conversion method calls them for the nested
     * objects.
     */
    @Autowired
    private AppUserMapper appUserMapper;
    @Autowired
    private DistributorMapper distributorMapper;
    @Autowired
    private ProductMapper productMapper;
    @Override
    public RfidScan toEntity(RfidScanDTO dto) {
        // A null DTO maps to a null entity, so a null element in a DTO list becomes a null slot in
        // the entity list.
        if ( dto == null ) {
            return null;
        }

        RfidScan rfidScan = new RfidScan();

        rfidScan.setId( dto.getId() );
        rfidScan.setCreatedDate( dto.getCreatedDate() );
        rfidScan.setScanStatus( dto.getScanStatus() );
        rfidScan.appUser(appUserMapper.toEntity( dto.getAppUser() ));
        rfidScan.distributor(distributorMapper.toEntity( dto.getDistributor() ));
        // Products go through addProduct one at a time, so whatever the entity's adder does runs
        // for each product. A null product list leaves the products as the new entity was
        // constructed.
        if ( dto.getProducts() != null ) {
            for ( ProductDTO product : dto.getProducts() ) {
                rfidScan.addProduct( productMapper.toEntity(product) );
            }
        }
        rfidScan.setLocationLat( dto.getLocationLat() );
        rfidScan.setLocationLong( dto.getLocationLong() );
        rfidScan.setLocationCity( dto.getLocationCity() );

        return rfidScan;
    }

    @Override
    public List<RfidScan> toEntity(List<RfidScanDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // The list is sized to the input and keeps its order; for example, three DTOs give three
        // entities at the same positions.
        List<RfidScan> list = new ArrayList<RfidScan>( dtoList.size() );
        for ( RfidScanDTO rfidScanDTO : dtoList ) {
            list.add( toEntity( rfidScanDTO ) );
        }

        return list;
    }

    @Override
    public List<RfidScanDTO> toDto(List<RfidScan> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<RfidScanDTO> list = new ArrayList<RfidScanDTO>( entityList.size() );
        for ( RfidScan rfidScan : entityList ) {
            list.add( toDto( rfidScan ) );
        }

        return list;
    }

    @Override
    public void partialUpdate(RfidScan entity, RfidScanDTO dto) {
        if ( dto == null ) {
            return;
        }

        // Each field is copied only when it is non-null. A DTO with only scanStatus set changes
        // just the status, and no field can be cleared to null this way.
        if ( dto.getId() != null ) {
            entity.setId( dto.getId() );
        }
        if ( dto.getCreatedDate() != null ) {
            entity.setCreatedDate( dto.getCreatedDate() );
        }
        if ( dto.getScanStatus() != null ) {
            entity.setScanStatus( dto.getScanStatus() );
        }
        if ( dto.getAppUser() != null ) {
            entity.appUser(appUserMapper.toEntity( dto.getAppUser() ));
        }
        if ( dto.getDistributor() != null ) {
            entity.distributor(distributorMapper.toEntity( dto.getDistributor() ));
        }
        // Products are appended, not replaced. Sending two products adds both to those the entity
        // already holds, and an empty list changes nothing.
        if ( dto.getProducts() != null ) {
            for ( ProductDTO product : dto.getProducts() ) {
                entity.addProduct( productMapper.toEntity(product) );
            }
        }
        if ( dto.getLocationLat() != null ) {
            entity.setLocationLat( dto.getLocationLat() );
        }
        if ( dto.getLocationLong() != null ) {
            entity.setLocationLong( dto.getLocationLong() );
        }
        if ( dto.getLocationCity() != null ) {
            entity.setLocationCity( dto.getLocationCity() );
        }
    }

    @Override
    public RfidScanDTO toDto(RfidScan entity) {
        if ( entity == null ) {
            return null;
        }
        RfidScanDTO rfidScanDTO = new RfidScanDTO();
        // The user goes through toDtoId, as the interface's id-qualified mapping asks, while the
        // distributor and products use their mappers' full toDto.
        rfidScanDTO.setAppUser(appUserMapper.toDtoId( entity.getAppUser() ));
        rfidScanDTO.setDistributor(distributorMapper.toDto( entity.getDistributor() ));
        rfidScanDTO.setId( entity.getId() );
        rfidScanDTO.setCreatedDate( entity.getCreatedDate() );
        rfidScanDTO.setScanStatus( entity.getScanStatus() );
        rfidScanDTO.setProducts(productMapper.toDto(entity.getProducts()));
        rfidScanDTO.setLocationLat( entity.getLocationLat() );
        rfidScanDTO.setLocationLong( entity.getLocationLong() );
        rfidScanDTO.setLocationCity( entity.getLocationCity() );

        return rfidScanDTO;
    }
}
