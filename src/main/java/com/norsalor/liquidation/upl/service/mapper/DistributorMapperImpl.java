/*
 * Converts distributors between entity and DTO and builds the two richer DTOs that add product
 * lists, a scan and a short name. Plain toDto and the product builders share
 * distributorToDistributorDTO for the distributor's columns and address but differ on the user:
 * toDto keeps only its id, while the product builders copy the whole user. Product lists go
 * through the product mapper, the user through the user mapper and the address through the address
 * mapper, each injected by Spring.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.ProductQuantityService;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Null input gives null output. The product methods follow the interface's mappings and end with
 * its {@code setShortName} after-mapping.
 */
@Component
public class DistributorMapperImpl implements DistributorMapper {

    @Autowired
    private AddressMapper addressMapper;
    @Autowired
    private AppUserMapper appUserMapper;
    /**
     * ProductMapperImpl depends on this class in turn; its lazy injection is what lets this field
     * be filled.
     */
    @Autowired
    private ProductMapper productMapper;

    @Override
    public Distributor toEntity(DistributorDTO dto) {
        if (dto == null) {
            return null;
        }

        Distributor distributor = new Distributor();

        distributor.setId(dto.getId());
        distributor.setCode(dto.getCode());
        distributor.setName(dto.getName());
        distributor.setStatus(dto.getStatus());
        // The address and the full user are built as new entities from their DTOs rather than
        // loaded, so they carry only what the DTOs hold.
        distributor.setAddress(addressMapper.toEntity(dto.getAddress()));
        distributor.appUser(appUserMapper.toEntity(dto.getAppUser()));

        return distributor;
    }

    @Override
    public DistributorDTO toDto(Distributor distributor) {
        if (distributor == null) {
            return null;
        }

        DistributorDTO distributorDTO = new DistributorDTO();

        distributorToDistributorDTO(distributor, distributorDTO);
        // Only the user's id is kept, through toDtoId; a null user gives a null appUser.
        distributorDTO.setAppUser(appUserMapper.toDtoId(distributor.getAppUser()));

        return distributorDTO;
    }

    @Override
    public List<Distributor> toEntity(List<DistributorDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Sized to the input up front and filled in input order; null elements map to null
        // entries.
        List<Distributor> list = new ArrayList<Distributor>(dtoList.size());
        for (DistributorDTO distributorDTO : dtoList) {
            list.add(toEntity(distributorDTO));
        }

        return list;
    }

    @Override
    public List<DistributorDTO> toDto(List<Distributor> entityList) {
        if (entityList == null) {
            return null;
        }

        List<DistributorDTO> list = new ArrayList<DistributorDTO>(entityList.size());
        for (Distributor distributor : entityList) {
            list.add(toDto(distributor));
        }

        return list;
    }

    /**
     * Only non-null DTO fields overwrite the entity.
     */
    @Override
    public void partialUpdate(Distributor entity, DistributorDTO dto) {
        if (dto == null) {
            return;
        }

        if (dto.getId() != null) {
            entity.setId(dto.getId());
        }
        if (dto.getCode() != null) {
            entity.setCode(dto.getCode());
        }
        if (dto.getName() != null) {
            entity.setName(dto.getName());
        }
        if (dto.getStatus() != null) {
            entity.setStatus(dto.getStatus());
        }
        // The address and user, when given, replace the entity's references outright with new
        // entities built from the DTOs rather than merging into the current ones.
        if (dto.getAddress() != null) {
            entity.setAddress(addressMapper.toEntity(dto.getAddress()));
        }
        if (dto.getAppUser() != null) {
            entity.appUser(appUserMapper.toEntity(dto.getAppUser()));
        }
    }

    @Override
    public DistributorWithProductsDTO toDtoWithProducts(
        Distributor distributor,
        List<Product> topProducts,
        List<Product> bottomProducts,
        ProductQuantityService productQuantityService
    ) {
        // Null only when all three inputs are null; with a null distributor but a list present,
        // the result still gets its lists and short name with its distributor fields left null.
        if (distributor == null && topProducts == null && bottomProducts == null) {
            return null;
        }

        DistributorWithProductsDTO distributorWithProductsDTO = new DistributorWithProductsDTO();

        if (distributor != null) {
            distributorToDistributorDTO(distributor, distributorWithProductsDTO);
            // Unlike toDto, the whole user is copied here, not just its id.
            distributorWithProductsDTO.setAppUser(appUserMapper.toDto(distributor.getAppUser()));
        }
        // A null list stays null on the DTO rather than becoming empty.
        distributorWithProductsDTO.setTopProducts(productMapper.toDto(topProducts));
        distributorWithProductsDTO.setBottomProducts(productMapper.toDto(bottomProducts));

        // The productQuantityService argument is used only by this step.
        setShortName(distributorWithProductsDTO, productQuantityService);

        return distributorWithProductsDTO;
    }

    @Override
    public DistributorWithAllProductsDTO toDtoWithAllProducts(
        RfidScan rfidScan,
        Distributor distributor,
        List<Product> products,
        ProductQuantityService productQuantityService
    ) {
        // Null only when scan, distributor and product list are all null; any one of them is
        // enough for a DTO to be built.
        if (rfidScan == null && distributor == null && products == null) {
            return null;
        }

        DistributorWithAllProductsDTO distributorWithAllProductsDTO = new DistributorWithAllProductsDTO();

        if (distributor != null) {
            distributorToDistributorDTO(distributor, distributorWithAllProductsDTO);
            distributorWithAllProductsDTO.setAppUser(appUserMapper.toDto(distributor.getAppUser()));
        }
        // A null scan leaves rfidScan null.
        distributorWithAllProductsDTO.setRfidScan(rfidScanToRfidScanDTO(rfidScan));
        distributorWithAllProductsDTO.setProducts(productMapper.toDto(products));

        // As in toDtoWithProducts, the service argument serves only this final step.
        setShortName(distributorWithAllProductsDTO, productQuantityService);

        return distributorWithAllProductsDTO;
    }

    /**
     * Reduces a distributor to its id, like the user mapper's toDtoId; all other fields stay null.
     */
    @Override
    public DistributorDTO toDtoId(Distributor distributor) {
        if (distributor == null) {
            return null;
        }

        DistributorDTO distributorDTO = new DistributorDTO();

        distributorDTO.setId(distributor.getId());

        return distributorDTO;
    }

    /**
     * The distributor's own columns and its address; each caller maps the app user its own way.
     */
    protected void distributorToDistributorDTO(Distributor distributor, DistributorDTO mappingTarget) {
        // Writes into a DTO passed in, so the same code fills the plain DTO and both subclasses;
        // it does not null-check the distributor, so every caller checks it first.
        mappingTarget.setId(distributor.getId());
        mappingTarget.setCode(distributor.getCode());
        mappingTarget.setName(distributor.getName());
        mappingTarget.setStatus(distributor.getStatus());
        // Goes through the address mapper, so the DTO's address holds only the id.
        mappingTarget.setAddress(addressMapper.toDto(distributor.getAddress()));
    }

    /**
     * The scan's own columns; its appUser, distributor and products are ignored.
     */
    protected RfidScanDTO rfidScanToRfidScanDTO(RfidScan rfidScan) {
        // Reached with null from toDtoWithAllProducts when no scan is given.
        if (rfidScan == null) {
            return null;
        }

        RfidScanDTO rfidScanDTO = new RfidScanDTO();

        rfidScanDTO.setId(rfidScan.getId());
        rfidScanDTO.setCreatedDate(rfidScan.getCreatedDate());
        rfidScanDTO.setScanStatus(rfidScan.getScanStatus());
        rfidScanDTO.setLocationCity(rfidScan.getLocationCity());
        rfidScanDTO.setLocationLat(rfidScan.getLocationLat());
        rfidScanDTO.setLocationLong(rfidScan.getLocationLong());

        return rfidScanDTO;
    }
}
