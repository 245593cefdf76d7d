exports.id = 'ti.vonage';
