/*
 * Offers one mobile endpoint that returns the work types in the dictionary format the worktype
 * service builds.
 */
package com.drarara.repair.api;

import com.drarara.repair.service.IWorktypeService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/api/repair/worktype")
@PreAuth("permissionAll()")
@AllArgsConstructor
public class ApiWorktypeController extends BladeController {

    /**
     * Injected through the constructor Lombok generates.
     */
    private IWorktypeService worktypeService;

    /**
     * 获取工种字典接口
     */
    @GetMapping("/getDictItems")
    @ApiOperation(value = "获取工种字典格式", notes = "获取工种字典格式")
    public R getDictItems(){
        // The result is wrapped in R exactly as the service returns it.
        return R.data(worktypeService.getDictItems());
    }
}
