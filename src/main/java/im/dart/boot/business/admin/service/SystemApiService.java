/*
 * Manages API permission records: lists them by menu, admin or role, syncs scanned APIs by URI and
 * links APIs to menus. A static set caches the URIs of the system default APIs; findSysDefaultApis
 * fills it lazily, and the menu-link add and delete methods clear it so the next read reloads.
 * Those three methods are synchronized on the bean, so a reload and a clear never interleave among
 * them.
 */
package im.dart.boot.business.admin.service;

import im.dart.boot.business.admin.dao.SystemApiDao;
import im.dart.boot.business.admin.dao.SystemMenuApiDao;
import im.dart.boot.business.admin.entity.SystemApi;
import im.dart.boot.business.admin.entity.SystemMenuApi;
import im.dart.boot.common.util.Checker;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SystemApiService extends IdService<SystemApi, SystemApiDao> {

    @Autowired
    private SystemMenuApiDao systemMenuApiDao;

    /**
     * Static and returned to callers as is, so they see later clears and refills.
     */
    private static final Set<String> SYS_DEF_APIS = ConcurrentHashMap.newKeySet();

    public List<SystemApi> findAllSimple() {
        return dao.findAllSimple();
    }

    /**
     * 查询系统初始化的默认API允许权限
     *
     * @return API权限列表
     */
    public synchronized Set<String> findSysDefaultApis() {
        // An empty cache triggers a reload, so with no defaults in the database every call queries
        // again and logs a warning.
        if (Checker.isEmpty(SYS_DEF_APIS)) {
            List<SystemApi> apis = dao.findSystemDefaultApis();
            if (Checker.isNotEmpty(apis)) {
                Set<String> urls = apis.parallelStream()
                        .map(SystemApi::getUri)
                        .collect(Collectors.toSet());
                SYS_DEF_APIS.addAll(urls);
            } else log.warn("Can not found system default api");
        }
        return SYS_DEF_APIS;
    }

    public List<SystemApi> findByMenuId(long menuId) {
        return dao.findByMenuId(menuId);
    }

    public List<SystemApi> findByAdminId(long adminId) {
        return dao.findByAdminId(adminId);
    }

    public synchronized void delByMenuIdAndApiId(long menuId, long apiId) {
        SYS_DEF_APIS.clear();
        systemMenuApiDao.deleteByMenuIdAndApiId(menuId, apiId);
    }

    @Transactional(rollbackFor = Exception.class)
    public synchronized void addByMenuIdAndApiId(long menuId, long apiId) {
        SYS_DEF_APIS.clear();
        // Deleting any existing link first keeps the pair from being stored twice; inside the
        // transaction, a failed insert rolls the delete back.
        systemMenuApiDao.deleteByMenuIdAndApiId(menuId, apiId);
        SystemMenuApi menuApi = new SystemMenuApi();
        menuApi.init();
        menuApi.setApiId(apiId);
        menuApi.setMenuId(menuId);
        systemMenuApiDao.insert(menuApi);
    }

    public List<SystemApi> findByRoleIdAndMenuId(long roleId, long menuId) {
        return dao.findByRoleIdAndMenuId(roleId, menuId);
    }

    public void updateApis(List<SystemApi> apis) {
        for (SystemApi api : apis) {
            // A URI not yet stored is inserted; a known one has its row updated from the scanned
            // record and saved by id.
            SystemApi data = dao.findByUri(api.getUri());
            if (Checker.isEmpty(data)) dao.insert(api);
            else {
                data.update(api);
                dao.updateById(data);
            }
        }
    }
}
