package impl;

import service.ApiService;

/** The ApiService that VpnApp registers. */
public final class ApiServiceImpl implements ApiService {
}
